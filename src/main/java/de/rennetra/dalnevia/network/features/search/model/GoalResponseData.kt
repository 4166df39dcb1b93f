/*
 * Describes one goal as the server sends it, with every field nullable; subgoals nest the same
 * type.
 */
package de.rennetra.dalnevia.network.features.search.model

data class GoalResponseData(
        val id: Int?,
        val imageUrl: String?,
        val name: String?,
        val bodyPart: Int?,
        val nextPage: String?,
        val goalType: String?,
        val title: String?,
        val subgoals: ArrayList<GoalResponseData>?
)
