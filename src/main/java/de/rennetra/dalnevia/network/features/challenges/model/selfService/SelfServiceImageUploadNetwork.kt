/*
 * Holds an optional id and image URL, either of which may be null.
 */
package de.rennetra.dalnevia.network.features.challenges.model.selfService

data class SelfServiceImageUploadNetwork(
    val id: Int?,
    val imageUrl: String?
)
