/*
 * Turns a weekly activity domain object into the weekly timeline UI model. It builds a header with
 * the inherited createHeader, two overview cards (the weekly total with a milestone, and the daily
 * average) and an optional bar chart. Null domain fields fall back to empty strings, zero or
 * STEPS. The header must be built before the chart, because createHeader sets the inherited
 * isCurrentWeek flag that decides which bar is marked as today.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper

import androidx.compose.ui.unit.dp

import ch.css.active365.R

import de.rennetra.hdl.ui.theme.components.cards.properties.MileStoneProperties
import de.rennetra.hdl.ui.theme.components.cards.properties.OverViewCardProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartProperties
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChartType
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.GraphDetails
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.WeeklyActivityDomain
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.formatThousandsAny

import java.util.Locale

import javax.inject.Inject

class ProgressWeeklyTimeLineDomainToPresenter @Inject constructor(
    private val kotlinInterface: CommonUtilsInterface,
    private val resourceManagerInterface: ResourceManagerInterface
) : TimeLineMapper(kotlinInterface, resourceManagerInterface) {

    /**
     * ActivityTypes.valueOf throws IllegalArgumentException when the upper-cased activityType
     * matches no constant, and a null type maps to STEPS. The milestone gets only the non-null
     * intervals, or an empty list.
     */
    fun mapDomain(data: WeeklyActivityDomain): WeeklyProgressTimeLine {
        // This day label is compared with each bar's day, but only when the week is the current
        // one.
        val currentDay = kotlinInterface.translate("EEE")
        // Kotlin evaluates these arguments left to right, so createHeader updates isCurrentWeek
        // before createBarChartProperties reads it. Swapping them would mark today's bar using the
        // previous call's flag.
        return WeeklyProgressTimeLine(
            data.title ?: "",
            createHeader(data.startDate, data.endDate),
            arrayListOf(
                OverViewCardProperties(
                    data.weeklyTotal?.title ?: "",
                    null,
                    data.weeklyTotal?.activityValue.formatThousandsAny() ?: "0",
                    data.weeklyTotal?.activityMeasure ?: "",
                    "",
                    MileStoneProperties(
                        data.weeklyTotal?.activityIntervals?.filterNotNull() ?: listOf(),
                        "K",
                        data.weeklyTotal?.activityValue ?: 0,
                        data.weeklyTotal?.activityReward ?: "",
                        data.weeklyTotal?.rewardText ?: "",
                        300,
                        ActivityTypes.valueOf(
                            data.activityType?.uppercase() ?: ActivityTypes.STEPS.name
                        )
                    )
                ),
                OverViewCardProperties(
                    data.dailyAverage?.title ?: "",
                    null,
                    data.dailyAverage?.activityValue?.toInt().formatThousandsAny() ?: "0",
                    data.dailyAverage?.activityMeasure ?: "",
                    "",
                    null
                )
            ),
            createBarChartProperties(data.graphDetails, isCurrentWeek, currentDay, data.activityType)
        )
    }


    /**
     * Returns null when there is no graph data, so no chart is shown. Otherwise each non-null
     * daily value becomes one bar, a null maximum or average becomes 0f, and the card size stays
     * at 0.dp.
     */
    private fun createBarChartProperties(
        graphDetails: GraphDetails?,
        currentWeek: Boolean,
        currentDay: String,
        activityType: String?
    ): BarChartProperties? {
        // The average label fills a string resource with the formatted average, or 0f when that is
        // null, and the graph's average text.
        return graphDetails?.let { graphDetail ->
            BarChartProperties(
                barCharts = graphDetail.dailyActivityValues.filterNotNull().map {
                    // A bar is marked as today only in the current week, when its day equals
                    // currentDay after upper-casing and removing dots, so "Mo." and "MO" match.
                    BarChart(
                        it.value,
                        it.day ?: "",
                        if (currentWeek)
                            (it.day.uppercase().replace(".", "") ==
                                    currentDay.uppercase().replace(".", ""))
                        else false
                    )
                },
                graphDetail.maximumValue?.toFloat() ?: 0f,
                graphDetail.averageValue?.toFloat() ?: 0f,
                cardHeight = 0.dp,
                cardWidth = 0.dp,
                chartType = BarChartType.Details,
                averageText = resourceManagerInterface.getFormattedString(
                    R.string.average_progress_graph_android,
                    graphDetail.averageValue?.toFloat().formatThousandsAny() ?: 0f,
                    graphDetail.averageText ?: ""
                ),
                noDataText = resourceManagerInterface.getString(R.string.no_data),
                activityTypes = ActivityTypes.valueOf(
                    activityType?.uppercase() ?: ActivityTypes.STEPS.name
                )
            )
        }
    }

}
