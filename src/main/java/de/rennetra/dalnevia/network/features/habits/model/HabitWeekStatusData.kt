/*
 * Links a habit id to its enrollment date, kept as text.
 */
package de.rennetra.dalnevia.network.features.habits.model

class HabitWeekStatusData(
    val enrollmentDate: String,
    val habitId: Int
)
