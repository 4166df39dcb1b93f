/*
 * Carries question strings in a mutable list that may be null.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class SecurityQuestionsResponseData(
    val questions: MutableList<String>?
)
