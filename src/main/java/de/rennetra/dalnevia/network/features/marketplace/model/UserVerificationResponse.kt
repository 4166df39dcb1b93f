/*
 * Holds a verification flag and a marketing id, either of which may be null.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class UserVerificationResponse(
    val verified: Boolean?,
    val marketingId: String?
)
