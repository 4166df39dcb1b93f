/*
 * Holds a titled average activity value with its measure, every field nullable.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DailyAverageData(
    val activityMeasure: String?,
    val activityValue: Double?,
    val title: String?,
)
