/*
 * Holds a week's score, goal count, done flag and date strings.
 */
package de.rennetra.dalnevia.network.features.habits.model

class HabitsWeekReport(
    val enrollmentDate: String,
    val score: Float,
    val goals: Int,
    val done: Boolean,
    val endDate: String
)
