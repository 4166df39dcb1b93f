package com.dalnevia.coaches.ui.adapter.items

/** Tells how many of the allowed sessions (totalCount) are already booked (followCount). */
data class BookingAlertListItem(val followCount: Int, val totalCount: Int)
