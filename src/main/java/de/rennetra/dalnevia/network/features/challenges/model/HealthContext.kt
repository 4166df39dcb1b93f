/*
 * Wraps a health metric kind, an integer value and a tracker label as a Parcelable that can travel
 * through Android parcels, with the companion listing the metric-kind strings. The three
 * properties are private, and the value is read back only as a Float.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class HealthContext(private var healthContext: String,
                    private var value: Int,
                    private var tracker: String) : Parcelable {
    companion object {
        val DAILYSTEPS = "DAILYSTEPS"
        val DAILYWALKINGDISTANCE = "DAILYWALKINGDISTANCE"
        val DAILYRUNNINGDISTANCE = "DAILYRUNNINGDISTANCE"
        val DAILYFLOORSCLIMBED = "DAILYFLOORSCLIMBED"
        val DAILYCYCLINGDISTANCE = "DAILYCYCLINGDISTANCE"
        val DAILYTOTALSESSIONTIME = "DAILYTOTALSESSIONTIME"
        val DAILYOPENINGFREQUENCY = "DAILYOPENINGFREQUENCY"
        val DAILYEXERCISETIME = "DAILYEXERCISETIME"
        val DAILYNUMBEROFWORKOUTS = "DAILYNUMBEROFWORKOUTS"
        val DAILYCYCLINGTIME = "DAILYCYCLINGTIME"
        val DAILYRUNNINGTIME = "DAILYRUNNING_TIME"
    }

    /**
     * The Int-to-Float conversion is exact up to 16,777,216. Beyond that it may round, so
     * 16,777,217 becomes 16,777,216.0.
     */
    fun getValue(): Float {
        return value.toFloat()
    }
}
