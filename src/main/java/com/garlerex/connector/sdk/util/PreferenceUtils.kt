/*
 * Keeps each value under the plain concatenation of a user key and a value key. Dates go in as
 * epoch milliseconds, the same form putValue writes, so getDate reads either.
 */
package com.garlerex.connector.sdk.util

import com.garlerex.connector.sdk.auth.PreferencesManager
import java.util.Date

/** Dates and values in the SDK's preferences, each under a user's key joined with a value key. */
object PreferenceUtils {
    /**
     * With the default empty key the date is stored under the user key alone; putDate("u1", d,
     * "_GFitNative") stores it under "u1_GFitNative".
     */
    fun putDate(userKey: String, date: Date, key: String = "") = PreferencesManager.putPreference(userKey + key, date.time)

    fun saveDate(userKey: String, date: Date, key: String) = putDate(userKey, date, key)

    /** The stored date; the start of time (1970) when none is stored. */
    fun getDate(userKey: String, key: String = ""): Date = Date(PreferencesManager.getPreference(userKey + key, 0L))

    /** The stored time as a date, as [getDate]. */
    fun getLong(userKey: String, key: String): Date = getDate(userKey, key)

    fun putValue(userKey: String, value: Long, key: String) = PreferencesManager.putPreference(userKey + key, value)

    fun putString(key: String, value: String) = PreferencesManager.putPreference(key, value)

    /**
     * putString and getString use the key as given, with no user key; a stored empty string reads
     * back as null.
     */
    fun getString(key: String): String? = PreferencesManager.getPreference(key, "").ifEmpty { null }
}
