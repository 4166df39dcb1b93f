/*
 * Holds one redemption request: item, user, IBAN, voucher code and the price in currency.
 */
package de.rennetra.dalnevia.marketplace.model

/**
 * Not Parcelable, and every field is non-null.
 */
data class MarketRedeem(
        val itemId: String,
        val itemName: String,
        val userEmail: String,
        val userId: String,
        val iban: String,
        val userName: String,
        val voucherCode: String,
        val type: String,
        val itemImage: String,
        val itemPriceInCurr: Int
)
