/*
 * Search list item describing one subgoal with its image, caption and description.
 */
package de.rennetra.dalnevia.search.model

class SubGoal(val id: Int, val image: String, val title: String,
              val caption: String, val description: String) : SearchListItem()
