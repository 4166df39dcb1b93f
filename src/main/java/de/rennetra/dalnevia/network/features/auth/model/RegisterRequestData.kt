/*
 * Holds the fields of a registration request; only registrationType must be non-null, and
 * termsAccepted is the one property that can be reassigned after construction.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class RegisterRequestData(
    val username: String? = null,
    val email: String?,
    val password: String?,
    val registrationType: String,
    val securityQuestions: List<QuestionRequestData>?,
    val dalneviaId: String? = null,
    val token: String?,
    val platform: String?,
    val idTokenOrigin: String?,
    val newsletterOptIn: Boolean? = null,
    var termsAccepted: Boolean? = null,
    val cookieTrackingOptIn: Boolean? = null,
    val crashTrackingOptIn: Boolean? = null
)
