/*
 * A single dated data point: date, day label and a value, defaulting to empty and zero.
 */
package de.rennetra.dalnevia.progress.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class ActivityDomain(
    var activityDate: String = "",
    var activityDay: String = "",
    var activityValue: Double = 0.0
)
