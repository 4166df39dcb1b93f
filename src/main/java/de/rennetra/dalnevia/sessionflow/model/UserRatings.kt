/*
 * Groups a ratings list with an optional type and compares by value.
 */
package de.rennetra.dalnevia.sessionflow.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserRatings(
    val type: String?,
    val ratings: List<Ratings>
) : Parcelable
