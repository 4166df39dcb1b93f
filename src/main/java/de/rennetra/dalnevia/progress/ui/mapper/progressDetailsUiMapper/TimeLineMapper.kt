/*
 * Builds the week header for the progress timeline and records whether the shown week is the
 * current one. createHeader compares the end date's week number with today's to pick a THIS_WEEK,
 * LAST_WEEK or WEEK_PERIOD header. The left arrow depends on the build flavor and a fixed cutoff
 * day. Subclasses read isCurrentWeek right after calling createHeader.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper

import ch.css.active365.BuildConfig
import ch.css.active365.R

import com.garlerex.connector.sdk.extension.isSameDay

import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface

import java.util.Calendar
import java.util.Date
import java.util.Locale

open class TimeLineMapper(
    private val kotlinInterface: CommonUtilsInterface,
    private val resourceManagerInterface: ResourceManagerInterface
) {

    /**
     * The flag reflects only the latest createHeader call, because each call first resets it.
     */
    var isCurrentWeek:Boolean = false

    fun createHeader(
        startDate: String?,
        endDate: String?
    ): TimelineHeader {
        isCurrentWeek = false
        val endDateDate = kotlinInterface.convertStringToDate("yyyy-MM-dd", endDate)
        val startDateData = kotlinInterface.convertStringToDate("yyyy-MM-dd", startDate)
        val endDateCalendar = Calendar.getInstance(Locale.GERMAN).also {
            it.time = endDateDate
        }
        // Only week numbers are compared here, not years.
        val endWeek = endDateCalendar[Calendar.WEEK_OF_YEAR]
        val currentCalendar = Calendar.getInstance(Locale.GERMAN).also {
            it.time = Date()
        }
        val currentWeek = currentCalendar[Calendar.WEEK_OF_YEAR]
        // Only the "css" flavor can hide the left arrow. It shows when the start date is missing,
        // and otherwise unless the start date falls on the cutoff day.
        val canShowLeftArrow = if (BuildConfig.FLAVOR == "css") {
            if (startDateData == null) true else isAfterCutoffDate(startDateData)
        } else {
            true
        }
        // For example, an end date in week 10 with today in week 11 gives LAST_WEEK with a right
        // arrow. The same week gives THIS_WEEK without one, and any other gap shows a date range.
        val timelineHeader = when {
            endWeek == currentWeek -> {
                isCurrentWeek = true
                TimelineHeader(
                    canShowLeftArrow = canShowLeftArrow,
                    resourceManagerInterface.getFormattedString(R.string.this_week_generic),
                    false,
                    WeeklyProgressTimeWeekType.THIS_WEEK
                )
            }

            (endWeek + 1) == currentWeek -> {
                TimelineHeader(
                    canShowLeftArrow = canShowLeftArrow,
                    resourceManagerInterface.getFormattedString(R.string.last_week_generic),
                    true,
                    WeeklyProgressTimeWeekType.LAST_WEEK
                )
            }

            else -> {
                // The title shows the start as "MMM dd", then two spaces and a dash, then the end
                // as "MMM dd,yyyy".
                TimelineHeader(
                    canShowLeftArrow = canShowLeftArrow,
                    kotlinInterface.formatDateString(
                        "MMM dd",
                        startDateData,
                    ) + "  - " + kotlinInterface.formatDateString(
                        "MMM dd,yyyy",
                        endDateDate
                    ),
                    true,
                    WeeklyProgressTimeWeekType.WEEK_PERIOD
                )
            }
        }
        return timelineHeader
    }

    /**
     * Returns true unless the date is the same day as the parsed cutoff. If parsing yields null it
     * returns false, which hides the arrow.
     */
    private fun isAfterCutoffDate(date: Date): Boolean {
        val disableDate = kotlinInterface.parseDateValue("yyyy-MM-dd", "2023-01-02")
        return disableDate?.let {
            !it.isSameDay(date)
        } ?: false
    }
}
