/*
 * Pairs a statement with an answer and a flag for whether it is correct.
 */
package de.rennetra.dalnevia.network.features.session.model

data class QuestionResponseData(
    val statement: String?,
    val answer: String?,
    val correct: Boolean?
)
