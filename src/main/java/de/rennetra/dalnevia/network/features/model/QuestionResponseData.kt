/*
 * Holds a question with a nullable, mutable ArrayList of AnswerResponseData; every other field is
 * nullable too.
 */
package de.rennetra.dalnevia.network.features.model

data class QuestionResponseData(
    val answers: ArrayList<AnswerResponseData>?,
    val description: String?,
    val id: Int?,
    val image: String?,
    val multiple: Boolean?,
    val shortCode: String?,
    val style: String?,
    val text: String?
)
