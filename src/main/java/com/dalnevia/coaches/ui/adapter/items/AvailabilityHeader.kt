package com.dalnevia.coaches.ui.adapter.items

import com.dalnevia.coaches.data.entity.Coach

data class AvailabilityHeader(
    val coach: Coach,
    val sessionDurationMinutes: Int
) {
    // Check if this item represents the same coach
    fun isSameCoach(other: Any?): Boolean = coach.id == (other as? AvailabilityHeader)?.coach?.id
}
