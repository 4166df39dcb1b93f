/*
 * Parcelable holder for a unit's type and images; only the small image URL may be null.
 */
package de.rennetra.dalnevia.rewards.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HUnitDetails(
        val type: HUnitType,
        val imageUrl: String?,
        val bigImageUrl: String
) : Parcelable
