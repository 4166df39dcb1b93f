/*
 * Parcelable milestone record in which every field is nullable, so readers must handle any missing
 * value, including the integer value and additionalValue.
 */
package de.rennetra.dalnevia.challenge.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Milestones(
    val id: Int?,
    val additionalValue: Int?,
    val description: String?,
    val image: String?,
    val teaser: String?,
    val title: String?,
    val value: Int?
) : Parcelable
