/*
 * Holds one graph's values; every field, and each list entry, may be null.
 */
package de.rennetra.dalnevia.progress.data.model

data class GraphDetailsData(
    val averageText: String?,
    val averageValue: Double?,
    val dailyActivityValues: List<DailyActivityValueData?>?,
    val maximumValue: Float?,
    val activityMeasure: String?,
    val minimumValue: Float?,
    val title: String?
)
