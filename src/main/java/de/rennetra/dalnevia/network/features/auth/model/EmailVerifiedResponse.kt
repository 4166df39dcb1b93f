/*
 * Carries one required boolean flag that is named emailVerified.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class EmailVerifiedResponse(
    val emailVerified: Boolean
)
