/*
 * Pairs a new password with its reset token; neither may be null.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class ResetPassEmailRequestData(
    val password: String,
    val resetToken: String
)
