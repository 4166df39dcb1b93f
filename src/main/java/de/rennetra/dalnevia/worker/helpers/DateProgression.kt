/*
 * An inclusive date range with a day step: loops over it run through DateIterator, and ClosedRange
 * compares dates against start and endInclusive.
 */
package de.rennetra.dalnevia.worker.helpers

import org.joda.time.DateTime

class DateProgression(
    override val start: DateTime,
    override val endInclusive: DateTime,
    val stepDays: Int = 1
) : Iterable<DateTime>, kotlin.ranges.ClosedRange<DateTime> {

    override fun iterator(): Iterator<DateTime> {
        return DateIterator(start, endInclusive, stepDays)
    }
}
