/*
 * Holds a question with its id, text, short code and nullable answer list.
 */
package de.rennetra.dalnevia.network.features.session.model

data class GetSkipQuestionResponseData(
    val id: Int?,
    val text: String?,
    val shortCode: String?,
    val answers: ArrayList<AnswerResponseData>?
)
