/*
 * Holds a tracker's last sync time, data source and a mutable connected flag, is Parcelable, and
 * turns lastSync into a localized relative-time phrase.
 */
package de.rennetra.dalnevia.challenge.model

import android.content.Context
import android.os.Parcelable
import ch.css.active365.R
import de.rennetra.dalnevia.utils.phrase
import de.rennetra.dalnevia.wearable.model.DataSource
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class TrackerInfo(
    val lastSync: Date?,
    val dataSource: DataSource?,
    var connected: Boolean
) : Parcelable {

    /**
     * Returns null without lastSync; otherwise tests units from largest to smallest, and the first
     * match picks the phrase.
     */
    fun getSyncTime(context: Context): String? {
        lastSync ?: return null

        // Integer division truncates each unit, months are 31-day blocks and years 365-day blocks,
        // so 400 days gives years 1 and "last year"; a future lastSync makes every value zero or
        // negative and yields just now.
        val diffInSeconds: Long = (System.currentTimeMillis() - lastSync.time) / 1000
        val minutes: Long = diffInSeconds / 60
        val hours: Long = minutes / 60
        val days: Long = hours / 24
        val weeks: Long = days / 7
        val months: Long = days / 31
        val years: Long = days / 365

        return when {
            years > 1 -> phrase(context,R.string.years_ago_android,years.toString())
            years.toInt() == 1 -> phrase(context,R.string.last_year)
            months > 1 -> phrase(context,R.string.months_ago_android,months.toString())
            months.toInt() == 1 -> phrase(context,R.string.last_month)
            weeks > 1 -> phrase(context,R.string.weeks_ago_android,weeks.toString())
            weeks.toInt() == 1 -> phrase(context,R.string.last_week)
            days > 1 -> phrase(context,R.string.days_ago_android,days.toString())
            days.toInt() == 1 -> phrase(context,R.string.yesterday_generic)
            hours > 1 -> phrase(context,R.string.hours_ago_android,hours.toString())
            hours.toInt() == 1 -> phrase(context,R.string.an_hour_ago)
            minutes > 1 -> phrase(context,R.string.minutes_ago_android,minutes.toString())
            minutes.toInt() == 1 -> phrase(context,R.string.a_minute_ago)
            // Differences of 0 to 2 seconds give just now, and 3 to 59 seconds give the seconds
            // phrase.
            diffInSeconds > 2 -> phrase(context,R.string.seconds_ago_android,diffInSeconds.toString())
            else -> phrase(context,R.string.just_now)
        }
    }
}
