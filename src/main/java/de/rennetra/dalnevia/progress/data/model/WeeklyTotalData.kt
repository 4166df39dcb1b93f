/*
 * Holds one week's total value, measure, reward and interval figures; every field is nullable.
 */
package de.rennetra.dalnevia.progress.data.model

data class WeeklyTotalData(
    val activityIntervals: List<Int>?,
    val activityMeasure: String?,
    val activityReward: String?,
    val activityValue: Float?,
    val rewardText: String?,
    val title: String?
)
