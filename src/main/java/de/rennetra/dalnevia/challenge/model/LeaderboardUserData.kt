/*
 * Parcelable record for one leaderboard entry; only id, name and image can be reassigned after
 * construction.
 */
package de.rennetra.dalnevia.challenge.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint warning about a missing one is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class LeaderboardUserData(
    var id: Int,
    val rank: Int,
    val totalData: Float,
    val dailyData: Float,
    var name: String?,
    var image: String,
    val me: Boolean,
    val activityLabels: ActivityLabels? = null,
    val totalValueText: String? = "",
    val dailyValueText: String? = "",
    val showDailyValue: Boolean? = true,
    val description: String
) : Parcelable
