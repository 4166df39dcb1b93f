/*
 * Carries one activity's weekly summary; only activityType is required, and endDate is mutable and
 * defaults to null.
 */
package de.rennetra.dalnevia.progress.data.model

data class WeeklyActivityNetworkData(
    var endDate: String? = null,
    val activityType: String,
    val dailyAverage: DailyAverageData?,
    val graphDetails: GraphDetailsData?,
    val title: String?,
    val weeklyTotal: WeeklyTotalData?,
    val bamRegular: BamRegular?,
    val bamEmpty: BamEmpty?,
    val subtitle: String?
)
