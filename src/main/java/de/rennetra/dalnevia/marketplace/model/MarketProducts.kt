/*
 * Describes one marketplace product. The price is a non-null Int and every other field is
 * nullable.
 */
package de.rennetra.dalnevia.marketplace.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarketProducts(
        val id: String?,
        val price: Int,
        val title: String?,
        val description: List<String>?,
        val caption: String?,
        val image: String?,
        val type: String?,
        val externalInventoryProductId: String?
) : Parcelable
