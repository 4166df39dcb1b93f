/*
 * Network model for one activity's daily details. Every field is nullable, so consumers must
 * handle any missing value, including the ActivityData list.
 */
package de.rennetra.dalnevia.progress.data.model

data class ActivityDailyDetail(
    val activityAverage: Float?,
    val activityData: List<ActivityData>?,
    val activityMaximum: Double?,
    val activityMeasure: String?,
    val activityReward: String?,
    val activityTitle: String?,
    val activityType: String?,
    val activityMinimum: Double?
)
