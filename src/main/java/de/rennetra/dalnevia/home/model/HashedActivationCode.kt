/*
 * Wraps one nullable code string; as a data class, two instances are equal when their codes match.
 */
package de.rennetra.dalnevia.home.model

data class HashedActivationCode(
    val code: String?
)
