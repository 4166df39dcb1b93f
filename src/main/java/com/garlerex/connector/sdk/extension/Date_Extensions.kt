/*
 * Date arithmetic, day bounds and formatting, all worked out through Calendar in the device's
 * default time zone. The private shifted and atTime helpers do the work. Each public day, minute
 * or hour function is a thin name over one of them, so changing a helper changes all its aliases.
 * Formatting builds a new SimpleDateFormat on each call.
 */
package com.garlerex.connector.sdk.extension

import com.garlerex.connector.sdk.encryption.AESCrypter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Calendar.add carries into larger fields, so plusDays(1) on 31 December gives 1 January of the
 * next year; a negative amount goes back the same way.
 */
private fun Date.shifted(field: Int, amount: Int): Date =
    Calendar.getInstance().apply { time = this@shifted; add(field, amount) }.time

/**
 * Only the four time fields change, in the default zone, so the day is kept: endOfDay lands on
 * 23:59:59.999 of that same day.
 */
private fun Date.atTime(hour: Int, minute: Int, second: Int, millis: Int): Date =
    Calendar.getInstance().apply {
        time = this@atTime
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, second); set(Calendar.MILLISECOND, millis)
    }.time

/** Midnight at the start of this date's day. */
fun Date.startOfDay(): Date = atTime(0, 0, 0, 0)
val Date.startOfDay: Date get() = startOfDay()

/** The last millisecond of this date's day. */
fun Date.endOfDay(): Date = atTime(23, 59, 59, 999)

/** The day of this date without its time: its start. */
fun Date.truncateToDay(): Date = startOfDay()

/** This date's day with the time cut to the day's end, the latest moment a range on that day may reach. */
fun Date.truncateTime(): Date = endOfDay()

/**
 * Shifting by calendar day keeps the wall-clock time across a daylight saving change, so one day
 * is not always 24 hours.
 */
fun Date.plusDays(days: Int): Date = shifted(Calendar.DAY_OF_YEAR, days)
fun Date.minusDays(days: Int): Date = shifted(Calendar.DAY_OF_YEAR, -days)
fun Date.offsetByDays(days: Int): Date = plusDays(days)

/** The date [days] days before this one. */
fun Date.subtract(days: Int): Date = minusDays(days)

/** Sync windows are counted in days. */
fun Date.plusUnits(days: Int): Date = plusDays(days)
fun Date.minusUnits(days: Int): Date = minusDays(days)

/** The sync's safety margin before now is counted in minutes. */
fun Date.minusUnitsOf(minutes: Int): Date = shifted(Calendar.MINUTE, -minutes)

fun Date.plusMinutes(minutes: Int): Date = shifted(Calendar.MINUTE, minutes)
fun Date.addMinutes(minutes: Int): Date = plusMinutes(minutes)
fun Date.minusHours(hours: Int): Date = shifted(Calendar.HOUR_OF_DAY, -hours)
/**
 * Adds raw milliseconds with no calendar rules, unlike the minute and hour helpers.
 */
fun Date.addMillis(millis: Long): Date = Date(time + millis)

/**
 * Both sides are cut to midnight in the default zone, so 00:00 and 23:59 of one day match.
 */
fun Date.isSameDay(other: Date): Boolean = startOfDay() == other.startOfDay()
fun Date.isSameInstant(other: Date): Boolean = time == other.time

/** This date's distance to [other] in [unit]: positive when [other] lies before it. */
fun Date.timeBetween(other: Date, unit: TimeUnit): Long = unit.convert(time - other.time, TimeUnit.MILLISECONDS)

/** The same moment [days] days earlier. */
fun Date.getTimeDifferenceFor(days: Int): Date = minusDays(days)

/** A date as it is stored in preferences: its milliseconds. */
fun Date.toPreferenceValue(): Long = time

/** A stored date, or the start of time when none is stored. */
fun asDate(date: Date?): Date = date ?: Date(0)

/** A duration in milliseconds converted to [unit]. */
fun Long.convertDuration(unit: TimeUnit): Long = unit.convert(this, TimeUnit.MILLISECONDS)

fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)
@JvmName("formatDateOf")
fun formatDate(date: Date, pattern: String): String = date.formatDate(pattern)
fun Date.toFormattedString(pattern: String): String = formatDate(pattern)

/** Decrypts this AES text with [key]; throws when it can't be decrypted. */
fun String.decrypt(key: String): String = AESCrypter(key).decrypt(this)
