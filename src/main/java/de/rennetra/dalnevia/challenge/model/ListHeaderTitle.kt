/*
 * Parcelable header captions for total and today columns, both nullable, plus a Boolean for
 * showing the today caption.
 */
package de.rennetra.dalnevia.challenge.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class ListHeaderTitle(
    val total: String?,
    val today: String?,
    val showTodayTitle: Boolean
) : Parcelable
