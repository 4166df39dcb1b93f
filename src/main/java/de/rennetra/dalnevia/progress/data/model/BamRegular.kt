/*
 * Holds the texts, outdated flag and real age for an activity, all nullable; only value, a Float,
 * must always be present.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class BamRegular(
    val activityMeasure: String?,
    val activityReward: String?,
    val activityValue: String?,
    val comparisonText: String?,
    val isOutdated: Boolean?,
    val title: String?,
    val subTitle: String?,
    val realAge: Int?,
    val value: Float
)
