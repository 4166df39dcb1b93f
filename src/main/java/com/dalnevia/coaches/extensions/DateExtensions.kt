/*
 * Day-of-month and day-offset helpers that go through a Calendar in the default time zone.
 */
package com.dalnevia.coaches.extensions

import java.util.Calendar
import java.util.Date

fun Date.getDayOfMonth(): Int =
    Calendar.getInstance()
        .apply { timeInMillis = this@getDayOfMonth.time }
        .get(Calendar.DATE)

fun Date.addDays(days: Int): Date =
    Calendar.getInstance()
        .apply {
            timeInMillis = this@addDays.time
            // Calendar rolls over month ends, so Jan 31 plus 1 day gives Feb 1. Negative days move
            // backward.
            add(Calendar.DATE, days)
        }
        .time
