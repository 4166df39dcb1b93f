/*
 * Wraps a parcelable list of hourly health items together with the client's send date string.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HealthKitDataList (val healthKitDataList: ArrayList<HealthContextListItem>, val clientSendDate: String): Parcelable
