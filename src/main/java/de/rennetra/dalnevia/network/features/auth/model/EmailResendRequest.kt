/*
 * Wraps one required string in a data class, so two instances are equal when their strings match.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class EmailResendRequest(
    val value: String,
)
