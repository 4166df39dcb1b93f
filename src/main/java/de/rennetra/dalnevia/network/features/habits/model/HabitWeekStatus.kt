/*
 * Bundles a week's daily scores with habits and their enrollment records.
 */
package de.rennetra.dalnevia.network.features.habits.model

class HabitWeekStatus(
    val weekScore: List<HabitsDailyScore>,
    val habits: List<Habit>,
    val data: List<HabitWeekStatusData>
)
