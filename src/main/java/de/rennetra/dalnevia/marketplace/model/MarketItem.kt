/*
 * Carries the market product list together with the user's balance, name, email, expiry details
 * and verification flag.
 */
package de.rennetra.dalnevia.marketplace.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarketItem(
    val marketplaceItems: List<MarketProducts>,
    val availableBalance: Int,
    val userName: String?,
    val userEmail: String?,
    val expiryBalance: Int?,
    val expiryDate: String?,
    var isUserVerified: Boolean? = null
) : Parcelable
