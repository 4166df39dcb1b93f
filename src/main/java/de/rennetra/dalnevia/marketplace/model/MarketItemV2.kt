/*
 * Marketplace state: a list of components, balance and expiry figures, and user details, made
 * Parcelable for passing between Android components.
 */
package de.rennetra.dalnevia.marketplace.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isUserVerified is the only var and defaults to null, so it can be set after construction.
 */
@Parcelize
data class MarketItemV2(
        val marketplaceComponents: ArrayList<MarketplaceComponents>,
        val availableBalance: Int?,
        val userName: String?,
        val userEmail: String?,
        val expiryBalance: Int?,
        val expiryDate: String?,
        var isUserVerified: Boolean? = null
) : Parcelable
