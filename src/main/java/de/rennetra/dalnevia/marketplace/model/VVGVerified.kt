/*
 * Holds a nullable verification flag with a nullable marketingID.
 */
package de.rennetra.dalnevia.marketplace.model

data class VVGVerified(
    val isVerified: Boolean?,
    val marketingID: String?
)
