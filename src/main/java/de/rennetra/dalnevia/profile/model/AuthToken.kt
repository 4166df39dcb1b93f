/*
 * Holds nullable access and refresh tokens plus a non-null terms flag.
 */
package de.rennetra.dalnevia.profile.model

data class AuthToken(
    var accessToken: String?,
    var refreshToken: String?,
    var terms: Boolean
)
