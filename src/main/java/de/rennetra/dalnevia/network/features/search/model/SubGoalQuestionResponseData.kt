/*
 * Pairs one question with its answer, as listed within a sub-goal.
 */
package de.rennetra.dalnevia.network.features.search.model

data class SubGoalQuestionResponseData(
    val question: String?,
    val answer: String?
)
