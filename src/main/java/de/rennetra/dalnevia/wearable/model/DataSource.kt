/*
 * Parcelable description of a data source with its platform type and connector, so it can travel
 * in a Bundle; image path, type name and the token fields stay mutable.
 */
package de.rennetra.dalnevia.wearable.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataSource(
    val id: Int?,
    var imagePath: String?,
    var typeName: String?,
    val platformType: PlatformType?,
    val providerType: String?,
    val connector: Connector?,
    var authToken: String? = null,
    var partnerId: String? = null,
    var playStoreLink: String? = null
) : Parcelable
