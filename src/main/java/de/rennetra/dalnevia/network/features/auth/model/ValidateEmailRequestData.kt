/*
 * Wraps one email; it is private, so Kotlin callers cannot read it back.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class ValidateEmailRequestData(
    private val email: String
)
