/*
 * Holds one day's value as a nullable Float beside its nullable display text.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DailyActivityValueData(
    val day: String?,
    val value: Float?,
    val valueText: String?
)
