/*
 * Wraps one required string value in a data class that compares by value.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class PasswordRecoveryByEmailRequest(
    val value: String,
)
