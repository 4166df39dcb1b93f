/*
 * Wraps one password; it is private, so Kotlin callers cannot read it back.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class ValidatePasswordRequestData(
    private val password: String
)
