/*
 * Single helper for the current time, so time lookups go through one place.
 */
package com.dalnevia.coaches.utils

import java.util.Date

object CalendarUtils {
    fun now(): Date = Date()
}
