/*
 * Yields startDate, then each date stepDays later, and stops once the date passes endDate, so
 * endDate itself is included when a step lands exactly on it.
 */
package de.rennetra.dalnevia.worker.helpers

import org.joda.time.DateTime

class DateIterator(
    private val startDate: DateTime,
    private val endDate: DateTime,
    private val stepDays: Int
) : Iterator<DateTime> {

    private var currentDate = startDate

    override fun hasNext(): Boolean {
        return currentDate <= endDate
    }

    override fun next(): DateTime {
        val next = currentDate
        currentDate = currentDate.plusDays(stepDays)
        return next
    }
}
