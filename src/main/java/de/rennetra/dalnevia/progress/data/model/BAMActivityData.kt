/*
 * Holds one activity entry, with a date, a day label and a Double value, each optional.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class BAMActivityData(
    val activityDate: String?,
    val activityDay: String?,
    val activityValue: Double?
)
