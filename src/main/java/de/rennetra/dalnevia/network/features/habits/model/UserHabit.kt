package de.rennetra.dalnevia.network.features.habits.model

/**
 * Records whether a habit id is selected, with its enrollment date.
 */
class UserHabit(
    val enrollmentDate: String,
    val selected: Boolean,
    val habitId: Int
)
