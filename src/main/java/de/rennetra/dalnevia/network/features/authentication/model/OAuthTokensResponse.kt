/*
 * Holds an OAuth token reply plus a status code and error details.
 */
package de.rennetra.dalnevia.network.features.authentication.model

/**
 * Only refresh_token is non-null; statusCode, code and message can be reassigned.
 */
class OAuthTokensResponse(
        var statusCode: Int?,
        val access_token: String?,
        val token_type: String?,
        val refresh_token: String,
        val expires_in: String?,
        val scope: String?,
        val uId: String?,
        val jti: String?,
        val newRegistered: Boolean?,
        val acceptTerms: Boolean?,
        // error details, empty by default
        var code: String? = "",
        var message: String? = ""
)
