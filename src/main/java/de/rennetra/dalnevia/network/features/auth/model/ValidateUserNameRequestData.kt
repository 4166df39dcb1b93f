/*
 * Wraps one username; it is private, so Kotlin callers cannot read it back.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class ValidateUserNameRequestData(
    private val username: String
)
