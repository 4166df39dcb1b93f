/*
 * Pairs one date string with a float score for that day.
 */
package de.rennetra.dalnevia.network.features.habits.model

class HabitsDailyScore(
    val date: String,
    val score: Float
)
