/*
 * Wraps a week's scores as a list of daily score entries.
 */
package de.rennetra.dalnevia.network.features.habits.model

class HabitsWeekScore(
    val weekScore: List<HabitsDailyScore>
)
