/*
 * Pairs one question string with one answer string, and both are required.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class QuestionRequestData(
    val question: String,
    val answer: String
)
