/*
 * Formatting helpers for coaching dates. API day strings use a fixed US locale, display strings
 * use the default locale, and times follow the 12/24-hour flag that init copies from the device.
 * Until init runs, times are written in 24-hour form.
 */
package com.dalnevia.coaches.utils

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date texts for the coaching screens and the API; init reads the device's 12/24-hour setting. */
object DateTimeUtils {
    private var is24Hour = true

    fun init(context: Context) {
        is24Hour = DateFormat.is24HourFormat(context)
    }

    /** The API's day form, e.g. 2024-05-01; null stays null. */
    fun format(date: Date?): String? = date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) }

    /**
     * The day is taken in the device's default time zone, so the same millis can give different
     * days on devices in different zones.
     */
    fun formatApiDate(millis: Long): String = format(Date(millis))!!

    fun formatDisplayDate(millis: Long): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(millis))

    /** e.g. "Wednesday, 1 May". */
    fun formatDate(date: Date): String = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(date)

    /**
     * e.g. 14:05 in 24-hour mode and 2:05 PM otherwise; the AM/PM marker text depends on the
     * locale.
     */
    fun formatTime(date: Date): String =
        SimpleDateFormat(if (is24Hour) "HH:mm" else "h:mm a", Locale.getDefault()).format(date)
}
