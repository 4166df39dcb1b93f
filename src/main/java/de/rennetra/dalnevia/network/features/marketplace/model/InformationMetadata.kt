/*
 * Metadata with hunitCount kept as a nullable String, not a number.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class InformationMetadata(val hunitCount: String?)
