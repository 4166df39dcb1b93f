/*
 * Builds an activity card and its bar chart from an ActivityDailyDetail and its ActivityData list,
 * marking entries whose date string equals today's date. Subclasses pass in the
 * ResourceManagerInterface used for localized text and call these builders once per detail.
 */
package de.rennetra.dalnevia.progress.ui.mapper

import ch.css.active365.R
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCard
import de.rennetra.hdl.ui.theme.components.cards.properties.ActivityCardBarChart
import de.rennetra.hdl.ui.theme.components.chart.properties.BarChart
import de.rennetra.dalnevia.progress.data.model.ActivityDailyDetail
import de.rennetra.dalnevia.progress.data.model.ActivityData
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.formatThousandsAny
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseActivityConverter(private val resourceManagerInterface: ResourceManagerInterface) {

    fun makeBarChart(
        data: ActivityDailyDetail,
        values: List<ActivityData>
    ): ActivityCardBarChart {

        // Makes one bar per entry, in input order; a null activityValue stays null, and a null
        // activityDate is never today.
        val barChartValues = values.map {
            BarChart(
                value = it.activityValue?.toFloat(),
                title = it.activityDay.orEmpty(),
                today = it.activityDate.isToday()
            )
        }
        return ActivityCardBarChart(
            barCharts = barChartValues,
            maximum = data.activityMaximum?.toFloat() ?: 0f,
            average = data.activityAverage?.toFloat() ?: 0f,
            noDataText = resourceManagerInterface.getString(R.string.no_data)
        )
    }

    /**
     * Throws NoSuchElementException when no entry is dated today, and always throws for an empty
     * list; parentheses are stripped from the today_generic text, so "(today)" becomes "today".
     */
    fun makeActivityCard(
        data: ActivityDailyDetail,
        values: List<ActivityData>
    ) = values.first { it.activityDate.isToday() }.let {
        ActivityCard(
            title = data.activityTitle.orEmpty(),
            subTitle = resourceManagerInterface.getString(R.string.today_generic)
                .replace("(", "")
                .replace(")", ""),
            activityValue = it.activityValue.formatThousandsAny().orEmpty(),
            activityTitle = data.activityMeasure.orEmpty(),
            reward = data.activityReward,
            activityTypes = data.activityType.orEmpty()
        )
    }

    fun String?.isToday(): Boolean {
        // Today's date is formatted as yyyy-MM-dd in the default time zone and compared as text,
        // so a date with a time part or in another format never matches.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
        val now = sdf.format(Date())
        return now == this
    }
}
