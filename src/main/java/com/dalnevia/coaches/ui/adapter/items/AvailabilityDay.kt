/*
 * Groups one date's sessions for the availability list; isSameDate compares only dates, ignoring
 * sessions and isExpanded.
 */
package com.dalnevia.coaches.ui.adapter.items

import com.dalnevia.coaches.data.entity.Session

import java.util.Date

data class AvailabilityDay(
    val date: Date,
    val sessions: List<Session>,
    var isExpanded: Boolean = false // Mutable for UI state
) {
    fun isSameDate(other: Any?): Boolean = date == (other as? AvailabilityDay)?.date
}
