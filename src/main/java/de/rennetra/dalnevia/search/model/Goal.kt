/*
 * Plain goal holder with an id, an image, a title and a mutable list of subgoals.
 */
package de.rennetra.dalnevia.search.model

class Goal(val id: Int, val image: String, val title: String, val subgoals: ArrayList<SubGoal>)
