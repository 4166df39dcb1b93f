/*
 * Groups several single-question answers into one list sent as a batch.
 */
package de.rennetra.dalnevia.network.features.session.model

data class AnswerQuestionsRequestData(
    val contentList: ArrayList<AnswerQuestionRequestData>,
)
