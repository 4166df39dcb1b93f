/*
 * Describes one marketplace entry with price, title, image and type; every field is nullable, and
 * the description is a list of strings.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class MarketPlaceItems(
    val id: String?,
    val price: Int?,
    val title: String?,
    val description: List<String>?,
    val caption: String?,
    val image: String?,
    val type: String?,
    val externalInventoryProductId: String?
)
