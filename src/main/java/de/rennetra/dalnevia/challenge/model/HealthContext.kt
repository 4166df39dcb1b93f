/*
 * Models one parcelable health metric reading: a type key, an integer value with a float view, and
 * the reporting tracker; the companion lists the metric type keys.
 */
package de.rennetra.dalnevia.challenge.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class HealthContext (var healthContext: String, var value: Int, val tracker: String): Parcelable {

    /**
     * The current value as a float.
     */
    val value_2: Float
        get() = value.toFloat()

    companion object {
        @JvmField val DAILYSTEPS = "DAILYSTEPS"
        @JvmField val DAILYWALKINGDISTANCE = "DAILYWALKINGDISTANCE"
        @JvmField val DAILYRUNNINGDISTANCE = "DAILYRUNNINGDISTANCE"
        @JvmField val DAILYFLOORSCLIMBED = "DAILYFLOORSCLIMBED"
        @JvmField val DAILYCYCLINGDISTANCE = "DAILYCYCLINGDISTANCE"
        @JvmField val DAILYTOTALSESSIONTIME = "DAILYTOTALSESSIONTIME"
        @JvmField val DAILYOPENINGFREQUENCY = "DAILYOPENINGFREQUENCY"
        @JvmField val DAILYEXERCISETIME = "DAILYEXERCISETIME"
        @JvmField val DAILYNUMBEROFWORKOUTS = "DAILYNUMBEROFWORKOUTS"
        // Unlike the other keys, this value contains an underscore, so it does not spell out the
        // constant name exactly.
        @JvmField val DAILYRUNNINGTIME = "DAILYRUNNING_TIME"
    }
}
