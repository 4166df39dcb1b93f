/*
 * Holds the item id, type, IBAN, full name and zip code for a redeem request; all five are
 * non-null strings.
 */
package de.rennetra.dalnevia.network.features.marketplace.model

data class MarketRedeemRequestData(
    val itemId: String,
    val type: String,
    val iban: String,
    val fullName: String,
    val zipCode: String
)
