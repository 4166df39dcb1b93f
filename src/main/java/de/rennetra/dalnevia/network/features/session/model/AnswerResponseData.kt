/*
 * Holds one answer's id, short code and text, each of them nullable.
 */
package de.rennetra.dalnevia.network.features.session.model

data class AnswerResponseData(
    val id: Int?,
    val shortCode: String?,
    val text: String?,
)
