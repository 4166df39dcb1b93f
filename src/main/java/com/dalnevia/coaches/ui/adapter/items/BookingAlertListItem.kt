/*
 * Row model for the booking-limit alert. hasSameTitle treats any two alerts as the same row, and
 * hasSameContent compares both counts through data-class equality.
 */
package com.dalnevia.coaches.ui.adapter.items

/** Tells how many of the allowed sessions (totalCount) are already booked (followCount). */
data class BookingAlertListItem(val followCount: Int, val totalCount: Int) {
    /** There is one alert row a list, so any other alert stands in the same place. */
    fun hasSameTitle(other: Any?) = other is BookingAlertListItem
    fun hasSameContent(other: Any?) = this == other
}
