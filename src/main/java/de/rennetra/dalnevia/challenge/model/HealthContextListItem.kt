/*
 * Bundles an hour label, its metric readings and a timestamp as one parcelable item.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.android.parcel.Parcelize

@Parcelize
class HealthContextListItem(val hour: String, val healthContextValueList: ArrayList<HealthContext>, @Transient @get:JvmName("getmTimestamp") val mTimestamp: Long): Parcelable {
    companion object {
        fun getDateFormat(): SimpleDateFormat {
            // Each call builds a new formatter, so no SimpleDateFormat, which is not thread-safe,
            // gets shared.
            return SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())
        }
    }
}
