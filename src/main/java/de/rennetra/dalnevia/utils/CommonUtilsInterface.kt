/*
 * Implementations supply every method except convertStringToDate. That one calls
 * parseDateWithTimeZone with a null time zone, so an implementation's handling of a null zone
 * decides what convertStringToDate returns.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import androidx.fragment.app.FragmentManager
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import java.util.Date

/** The helpers of [CommonUtilsKotlin], as the view models get them injected. */
interface CommonUtilsInterface {
    fun translate(format: String): String
    fun checkCredentials(dateStr: String, foramt: String): Boolean
    fun createLinkIntent(sourceUrl: String): Intent
    fun showConfirmDialog(manager: FragmentManager, countMeInCallback: () -> Unit, cancelCallback: () -> Unit, isPlaystoreGoogle: Boolean)
    fun showPermissionDialog(manager: FragmentManager, countMeInCallback: () -> Unit, cancelCallback: () -> Unit, isPlaystoreGoogle: Boolean)
    /**
     * The return type is nullable, so callers must handle a null result.
     */
    fun formatDateString(formatter: String, date: Date?): String?
    fun formatElapsedTime(ms: Long): String
    fun createViewIntent(path: Uri): Intent
    fun createStoreIntent(context: Context): Intent
    fun daysBetween(startDate: Date, endDate: Date): Int
    /**
     * attachUri defaults to null, and implementations inherit that default, so callers may leave
     * it out.
     */
    fun prepareEmailIntent(email: String, subject: String, text: String, attachUri: String? = null): Intent
    fun isValidInput(text: String): Boolean
    fun matchesPattern(text: String, regex: String): Boolean
    fun startOfDay(currentDate: Date): Date
    fun parseDateValue(formatter: String, value: String?): Date?
    /** The name most callers use for [parseDateValue]; an unparseable value gives null, as its callers expect. */
    fun convertStringToDate(formatter: String, value: String?): Date? = parseDateWithTimeZone(formatter, value, null)
    fun trackIntentReferral(intent: Intent, sharedPreferenceManager: SharedPreferenceManager, trackerManagerInterface: TrackerManagerInterface)
    /**
     * convertStringToDate calls this with timeZone null, so a null zone must be accepted.
     */
    fun parseDateWithTimeZone(formatter: String, value: String?, timeZone: String?): Date?
    fun formatNextDateOfWeekDay(dayOfWeek: Int): String?
    fun addDays(date: Date, days: Int): Date
    fun validateEmail(text: String): Boolean
    fun htmlToSpanned(string: String): Spanned
}
