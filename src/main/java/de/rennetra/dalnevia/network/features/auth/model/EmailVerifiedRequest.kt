/*
 * Wraps one required string value, with equality and copy() generated by the data class.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class EmailVerifiedRequest(
    val value: String
)
