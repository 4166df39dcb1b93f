/*
 * Bundles an activity type with start and end date strings bounding a timeline range.
 */
package de.rennetra.dalnevia.progress.data.model

data class WeeklyProgressTimeLineInputParam(
    val activityType: String,
    val startDate: String,
    val endDate: String
)
