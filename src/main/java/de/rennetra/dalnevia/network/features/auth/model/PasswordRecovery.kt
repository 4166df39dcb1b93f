/*
 * Wraps one required recoveryId string in a data class that compares by value.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class PasswordRecovery(
    val recoveryId: String,
)
