/*
 * Describes one sub-goal with its text, several image URLs and its question-answer pairs.
 */
package de.rennetra.dalnevia.network.features.search.model

/**
 * Every field, the questions list included, may be null.
 */
data class SubGoalResponseData(
    val id: Int?,
    val shortCode: String?,
    val imageUrl: String?,
    val cardImageUrl: String?,
    val bgImageUrl: String?,
    val name: String?,
    val title: String?,
    val headline: String?,
    val caption: String?,
    val description: String?,
    val questions: List<SubGoalQuestionResponseData>?,
)
