/*
 * Turns a week type and a week label into a day string in yyyy-MM-dd form, using the injected date
 * helpers. This week gives today, last week gives the day seven days back, and a period gives the
 * date parsed from its label.
 */
package de.rennetra.dalnevia.progress.ui.screens

import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType
import de.rennetra.dalnevia.utils.CommonUtilsInterface

import java.util.Date

class TimeLineViewTrackerImpl(private val commonUtilsInterface: CommonUtilsInterface) : TimeLineViewTracker {
    override fun formatWeekLabel(
        dateStr: String,
        type: WeeklyProgressTimeWeekType
    ): String {
        return when (type) {
            WeeklyProgressTimeWeekType.THIS_WEEK -> {
                getTodayDate()
            }

            WeeklyProgressTimeWeekType.LAST_WEEK -> {
                getLastWeekDate()
            }

            WeeklyProgressTimeWeekType.WEEK_PERIOD -> {
                // dateStr must contain a hyphen. The text between the first hyphen and the next
                // one (or the end) is parsed, so a label shaped "start - end" yields the end date.
                val extractedString = dateStr.split("-")[1]
                formatPeriodStart(extractedString)
            }
        }
    }

    private fun getTodayDate(): String {
        val calender = commonUtilsInterface.startOfDay(Date())
        // A null from formatting becomes an empty string. formatPeriodStart treats a failed parse
        // the same way.
        return commonUtilsInterface.formatDateString("yyyy-MM-dd", calender) ?: ""
    }

    private fun getLastWeekDate(): String {
        // Going back seven days before taking the start of day gives midnight of the same weekday
        // in the previous week.
        val calendar = commonUtilsInterface.addDays(Date(), -7)
        val lastWeek = commonUtilsInterface.startOfDay(calendar)
        return commonUtilsInterface.formatDateString("yyyy-MM-dd", lastWeek) ?: ""
    }

    private fun formatPeriodStart(value: String): String {
        val date = commonUtilsInterface.convertStringToDate("MMM dd,yyyy", value.trim()) ?: return ""
        return commonUtilsInterface.formatDateString("yyyy-MM-dd", commonUtilsInterface.startOfDay(date)) ?: ""
    }
}
