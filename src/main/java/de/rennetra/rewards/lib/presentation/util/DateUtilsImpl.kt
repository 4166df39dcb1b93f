/*
 * Implements DateUtils with java.time. Formatting uses the DateFormat's pattern, and the month
 * bounds are built only from the given date's year and month.
 */
package de.rennetra.rewards.lib.presentation.util

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

internal class DateUtilsImpl : DateUtils {

    override fun format(date: LocalDate, format: DateFormat): String {
        return date.format(DateTimeFormatter.ofPattern(format.pattern))
    }

    override fun startOfMonth(date: LocalDate): LocalDate {
        return LocalDate.of(date.year, date.month, 1)
    }

    override fun endOfMonth(date: LocalDate): LocalDate {
        val year = date.year
        // YearMonth handles leap years, so February 2024 gives 29 days and February 2023 gives 28.
        val numberOfDays = YearMonth.of(year, date.month).lengthOfMonth()
        return LocalDate.of(year, date.month, numberOfDays)
    }
}
