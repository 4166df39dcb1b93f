/*
 * Holds one answer's fields as an immutable value; every field is nullable.
 */
package de.rennetra.dalnevia.network.features.model

data class AnswerResponseData(
    val description: String?,
    val id: Int?,
    val image: String?,
    val shortCode: String?,
    val text: String?
)
