/*
 * Holds a single hunitCount, stored as a String and shared by both information types.
 */
package de.rennetra.dalnevia.marketplace.model

data class InformationMetadata(
    val hunitCount: String
)
