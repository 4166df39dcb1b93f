/*
 * Moves a date forward or back by whole days and returns the Calendar.
 */
package de.rennetra.dalnevia.progress.data.model

import java.util.Calendar
import java.util.Date
import java.util.Locale

fun addOrSubtractDays(date: Date?, days: Int): Calendar {
    val calender = Calendar.getInstance(Locale.GERMAN)
    calender.time = date
    // Negative days move backwards, and month or year rolls over, so 30 January plus 3 gives 2
    // February.
    calender.add(Calendar.DATE, days)
    return calender
}
