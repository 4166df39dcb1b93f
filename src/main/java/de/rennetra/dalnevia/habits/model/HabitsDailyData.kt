/*
 * Groups a date with its HabitDaily entries; the list is nullable and can be replaced.
 */
package de.rennetra.dalnevia.habits.model

class HabitsDailyData(val date: String, var habitDaily: List<HabitDaily>?) {
}
