/*
 * Parcelable record of one hour's health values plus a timestamp, with a shared date pattern.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Parcelize
class HealthContextListItem(
    val hour: String,
    val healthContextValueList: ArrayList<HealthContext>,
    @Transient
    @get:JvmName("getmTimestamp")
    val mTimestamp: Long
) : Parcelable {
    companion object {
        /**
         * Each access builds a new SimpleDateFormat with the device's default locale.
         */
        val dateFormat: SimpleDateFormat
            get() = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
    }
}
