/*
 * Parcelable display data for a streak, where actual and recommended stay mutable after
 * construction and all other fields are fixed.
 */
package de.rennetra.dalnevia.progress.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StreakDetails(
    var actual : String?,
    var recommended : String?,
    val starImageID: Int?,
    val outerCircleStartColor: Int,
    val outerCircleEndColor: Int,
    val isAchieved : Boolean?
) : Parcelable
