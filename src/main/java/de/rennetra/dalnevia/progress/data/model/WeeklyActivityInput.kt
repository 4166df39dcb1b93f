/*
 * Builds the request parameters for a weekly timeline. convertToWeeklyActivityInputParams picks an
 * anchor date from the week type and paging direction and stores it in currentDate. It then turns
 * the Monday and Sunday of that week into yyyy-MM-dd strings. Every call overwrites currentDate,
 * and the range step reads it from there.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.annotation.VisibleForTesting
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class WeeklyActivityInput @Inject constructor(private val commonUtilsInterface: CommonUtilsInterface) {

    @VisibleForTesting
    var currentDate = Date()

    private fun getDate(
        weekPeriod: String?,
        weekType: WeeklyProgressTimeWeekType,
        requestType: WeeklyProgressTimelineRequestType
    ): Date {
        // Without a week period no branch runs, so even LAST_WEEK and THIS_WEEK fall back to the
        // current date.
        val date = if (weekPeriod != null) {
            when (weekType) {
                WeeklyProgressTimeWeekType.LAST_WEEK -> getDateBasedOnPreviousWeek(requestType)
                WeeklyProgressTimeWeekType.THIS_WEEK -> getDateBasedOnThisWeek(requestType)
                WeeklyProgressTimeWeekType.WEEK_PERIOD -> getDateBasedOnWeekPeriod(requestType, weekPeriod)
            }
        } else {
            null
        }
        return date ?: getCurrentWeekDate()
    }

    private fun getDateBasedOnWeekPeriod(requestType: WeeklyProgressTimelineRequestType, weekPeriod: String?): Date {
        // Takes the trimmed text after the first hyphen, so 'start - end' yields end; the period
        // must contain a hyphen.
        val endDate = weekPeriod?.split("-")?.get(1)?.trim()
        val currentDate = commonUtilsInterface.convertStringToDate("MMM dd,yyyy", endDate)
        return when (requestType) {
            // Paging moves the period's end date one week back or forward.
            WeeklyProgressTimelineRequestType.PREVIOUS -> addOrSubtractDays(currentDate, -7).time
            WeeklyProgressTimelineRequestType.NEXT -> addOrSubtractDays(currentDate, 7).time
        }
    }

    /**
     * Used to calculate the first and last date of the week.
     * We start counting it from Monday.
     */
    @VisibleForTesting
    private fun getFirstAndLastDate(): Pair<String, String> {
        val calendar = Calendar.getInstance(Locale.GERMAN)
        calendar.time = currentDate
        // Setting DAY_OF_WEEK stays within the calendar's current week, so which Monday and Sunday
        // result depends on the locale's first day of week.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val firstDate = commonUtilsInterface.formatDateString("yyyy-MM-dd", calendar.time).orEmpty()
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        val lastDate = commonUtilsInterface.formatDateString("yyyy-MM-dd", calendar.time).orEmpty()
        return Pair(firstDate, lastDate)
    }

    fun convertToWeeklyActivityInputParams(
        weekPeriod : String?,
        weekType : WeeklyProgressTimeWeekType,
        requestType: WeeklyProgressTimelineRequestType,
        activityType: String
    ) : WeeklyProgressTimeLineInputParam {
        // Must be assigned before getFirstAndLastDate, which reads this field rather than taking
        // the date as an argument.
        currentDate = getDate(
            weekPeriod = weekPeriod,
            weekType = weekType,
            requestType = requestType)
        val data = getFirstAndLastDate()
        val fromDate = data.first
        val toDate = data.second
        return WeeklyProgressTimeLineInputParam(activityType, fromDate, toDate)
    }

    fun getCurrentWeekDate(): Date = Date()

    fun getDateBasedOnPreviousWeek(requestType: WeeklyProgressTimelineRequestType): Date {
        return when (requestType) {
            // From last week, PREVIOUS goes two weeks back from today and NEXT returns to today.
            WeeklyProgressTimelineRequestType.PREVIOUS -> addOrSubtractDays(Date(), -14).time
            WeeklyProgressTimelineRequestType.NEXT -> getCurrentWeekDate()
        }
    }

    fun getDateBasedOnThisWeek(requestType: WeeklyProgressTimelineRequestType): Date {
        return when (requestType) {
            // Both directions from this week resolve to seven days before today.
            WeeklyProgressTimelineRequestType.PREVIOUS,
            WeeklyProgressTimelineRequestType.NEXT -> getPreviousWeekDate()
        }
    }

    fun getPreviousWeekDate(): Date = addOrSubtractDays(Date(), -7).time
}
