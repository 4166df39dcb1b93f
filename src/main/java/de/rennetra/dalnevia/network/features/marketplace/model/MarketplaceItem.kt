/*
 * Holds one marketplace item's price, text, image, link and sponsor fields as an immutable value.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

/**
 * Every property is nullable, so readers must handle any field being null.
 */
data class MarketplaceItem(
    val id: String?,
    val price: Int?,
    val title: String?,
    val description: List<String>?,
    val caption: String?,
    val image: String?,
    val type: String?,
    val productUrl: String?,
    val imageTag: String?,
    val specialDetails: String?,
    val sponsorName: String?
)
