/*
 * Bundles marketplace components with balance, user name, email and expiry data; only the
 * component list is non-null.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class MarketItemResponseV2(
    val marketplaceComponents: List<MarketplaceComponents>,
    val availableBalance: Int?,
    val userName: String?,
    val userEmail: String?,
    val expiryBalance: Int?,
    val expiryDate: String?
)
