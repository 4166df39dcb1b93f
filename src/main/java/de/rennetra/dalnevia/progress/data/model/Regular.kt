/*
 * Activity summary: the average and the data list are required, while the bounds, labels, reward,
 * value and outdated flag may be null.
 */
package de.rennetra.dalnevia.progress.data.model

data class Regular(
    val activityAverage: Double,
    val activityData: List<BAMActivityData>,
    val activityMaximum: Double?,
    val activityMeasure: String?,
    val activityMinimum: Double?,
    val activityReward: String?,
    val activityValue: String?,
    val outdated: Boolean?,
    val subtitle: String?
)
