/*
 * Marketplace response: a mutable, non-null item list, plus nullable balances, user name and
 * email, and an expiry date held as a String.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class MarketItemResponse(val marketplaceItems: MutableList<MarketPlaceItems>,
                              val availableBalance: Int?,
                              val userName: String?,
                              val userEmail: String?,
                              val expiryBalance: Int?,
                              val expiryDate: String?)
