/*
 * Pairs one question id with the ids of the answers chosen for it.
 */
package de.rennetra.dalnevia.network.features.session.model

data class AnswerQuestionRequestData(
    val questionId: Int,
    val answersIds: ArrayList<Int>,
)
