package de.rennetra.dalnevia.login.model

/**
 * A model for the email verification status.
 *
 * @property emailVerified is email verified.
 * @constructor Create a new email verification status object.
 */
data class EmailVerifiedStatus(
    val emailVerified: Boolean
)
