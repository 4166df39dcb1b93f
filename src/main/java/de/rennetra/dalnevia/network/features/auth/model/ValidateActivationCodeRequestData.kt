/*
 * Wraps one non-null activation code string to be validated.
 */
package de.rennetra.dalnevia.network.features.auth.model

data class ValidateActivationCodeRequestData(
    val code: String)
