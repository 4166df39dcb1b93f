/*
 * Sends a required email with optional Facebook and Google identifiers.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class SocialTokenRequestData (
    val email: String,
    val facebookId: String?,
    val googleId: String?
)
