/*
 * Wraps a list of user habit entries in one object.
 */
package de.rennetra.dalnevia.network.features.habits.model

class UserHabitRequest(
    val contentList: List<UserHabit>
)
