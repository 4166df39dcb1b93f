/*
 * Pairs a birth date with an insurance id; both are required, non-null strings.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class VerifyVVGUserRequest(
    val birthDate: String,
    val insuranceId: String
)
