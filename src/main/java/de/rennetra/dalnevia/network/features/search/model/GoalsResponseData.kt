/*
 * Wraps the goal list of a search response; SearchConverter reads only model.
 */
package de.rennetra.dalnevia.network.features.search.model

data class GoalsResponseData(
        val model: ArrayList<GoalResponseData>?,
        val pageType: String?
)
