/*
 * Parcelable equipment entry that pairs a display name with a drawable resource id for its image.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Equipment(
    val name: String,
    @DrawableRes
    val image: Int
) : Parcelable
