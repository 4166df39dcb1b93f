/*
 * Holds one habit's goal, name, image and id for a given day with a mutable selected flag; the
 * secondary constructor copies these from a Habit.
 */
package de.rennetra.dalnevia.habits.model

import de.rennetra.dalnevia.network.features.habits.model.Habit

class HabitDaily(val goal: Int, val name: String, val image: String, private val habitId: Int, val day: String) {
    var selected = false

    constructor(habit: Habit, selected: Boolean, day: String) : this(habit.goal, habit.name, habit.image, habit.id, day)  {
        this.selected = selected
    }
}
