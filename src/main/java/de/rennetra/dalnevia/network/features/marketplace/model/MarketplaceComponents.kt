/*
 * Groups marketplace items under an optional title and image size; the item list itself is
 * non-null.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class MarketplaceComponents(
    val title: String?,
    val marketplaceItems: List<MarketplaceItem>,
    val imageSize: String?
)
