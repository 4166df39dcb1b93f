/*
 * Plain holder for a habit's goal, name, image and numeric id.
 */
package de.rennetra.dalnevia.network.features.habits.model

open class Habit(
  val goal: Int,
  val name: String,
  val image: String,
  val id: Int
)
