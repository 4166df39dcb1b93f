/*
 * Holds one marketplace entry as a Parcelable value whose fields are all nullable, so readers must
 * handle any missing field.
 */
package de.rennetra.dalnevia.marketplace.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MarketplaceItem constructor(val id:String?,val price:Int?,val title:String?,val description:List<String>?,val caption:String?,val image:String?,val type:String?,val productUrl:String?,
                                       val imageTag:String?,val specialDetails:String?,val sponsorName:String?):Parcelable
