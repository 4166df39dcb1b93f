/*
 * Parcelable batch of hourly health entries plus a client send date string, kept private.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HealthKitDataList(
    val healthKitDataList: ArrayList<HealthContextListItem>,
    private val clientSendDate: String
) : Parcelable
