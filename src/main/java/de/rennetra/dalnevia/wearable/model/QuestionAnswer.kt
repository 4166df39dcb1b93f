/*
 * Value type pairing a question and an answer string with an Int image value.
 */
package de.rennetra.dalnevia.wearable.model

data class QuestionAnswer(
    val image : Int,
    val question: String,
    val answer: String
)
