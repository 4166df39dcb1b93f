/*
 * Mutable model for one activity type's daily series, with its average, maximum, measure and
 * reward; defaults allow empty construction.
 */
package de.rennetra.dalnevia.progress.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class ActivityDailyDomain(
    var activityAverage: Int = 0,
    var activityData: List<ActivityDomain>? = null,
    var activityMaximum: Double = 0.0,
    var activityMeasure: String = "",
    var activityReward: String = "",
    var activityTitle: String = "",
    var activityType: String = ""
)
