/*
 * Bundles an optional title, a mutable item list and a MarketPlaceStyle into one Parcelable value.
 */
package de.rennetra.dalnevia.marketplace.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarketplaceComponents constructor(val title:String?, val marketplaceItems: ArrayList<MarketplaceItem>,val imageSize:MarketPlaceStyle):Parcelable
