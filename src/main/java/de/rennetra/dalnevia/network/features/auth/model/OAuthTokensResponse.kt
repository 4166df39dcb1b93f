/*
 * Holds the token fields; only refresh_token is required and only code can be reassigned, and as a
 * plain class its instances compare by identity.
 */
package de.rennetra.dalnevia.network.features.auth.model

class OAuthTokensResponse (
    var code: String?,
    val access_token: String?,
    val refresh_token: String,
    val message: String?,
    val acceptTerms: Boolean?
)
