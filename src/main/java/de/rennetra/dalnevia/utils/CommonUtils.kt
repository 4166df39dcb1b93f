/*
 * This object gathers stateless formatting, parsing, intent and view helpers, marked @JvmStatic so
 * Java callers use them as static methods. Each date helper builds a new SimpleDateFormat with the
 * default locale on every call, so no formatter instance is shared between threads. Several
 * helpers accept null and fall back to an empty string, zero or false instead of throwing.
 */
package de.rennetra.dalnevia.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import android.util.Patterns
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Static helpers the screens and converters share (dates, numbers, store/share intents, list paging). */
object CommonUtils {
    /**
     * These are patterns for parseDate and convertDateToString. MM_yyyy writes a two-digit month
     * and a four-digit year joined by a dot.
     */
    const val MM_yyyy = "MM.yyyy"
    const val yyyy_MM_dd = "yyyy-MM-dd"

    enum class State { PROGRESS, DATA, NO_DATA }
    enum class SessionType { Search, Program, Course, Body }
    enum class CourseSessionType { info, riddle }
    enum class TextStyle { TITLE, QUOTE, PARAGRAPH, CAPTION }

    /** Throws [java.text.ParseException] when [value] does not match [format]. */
    @JvmStatic fun parseDate(format: String, value: String?): Date = SimpleDateFormat(format, Locale.getDefault()).parse(value ?: "")!!

    @JvmStatic fun convertDateToString(format: String, date: Date): String = SimpleDateFormat(format, Locale.getDefault()).format(date)

    /**
     * A null date gives an empty string, not an exception.
     */
    @JvmStatic fun formatDate(format: String, date: Date?): String = date?.let { convertDateToString(format, it) } ?: ""

    /** Whole days from [date] until now; 0 when there is no date. */
    @JvmStatic fun daysSince(date: Date?): Int =
        date?.let { TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.time).toInt() } ?: 0

    /**
     * The result is today at hour:minute with seconds and milliseconds zeroed, in the default time
     * zone. Calendar is lenient by default, so out-of-range values roll over: hour 24 becomes
     * midnight of the next day.
     */
    @JvmStatic fun getTimeToday(hour: Int, minute: Int): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * The result is relative text counted in whole minutes, such as "5 minutes ago". A null date
     * gives an empty string.
     */
    @JvmStatic fun getRelativeTimeString(date: Date?, context: Context): String =
        date?.let { DateUtils.getRelativeTimeSpanString(it.time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString() } ?: ""

    /** Minutes and seconds, e.g. 65 000 ms gives "01:05". */
    @JvmStatic fun formatDuration(ms: Long): String {
        // Negative durations are clamped to 0, which gives "00:00".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms.coerceAtLeast(0))
        // Minutes are not capped at 59, so 3 600 000 ms gives "60:00".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * Digits are grouped the locale's way, so 1234567 gives "1,234,567" in an English locale.
     * NumberFormat's default keeps at most three fraction digits.
     */
    @JvmStatic fun formatNumber(value: Number): String = NumberFormat.getInstance(Locale.getDefault()).format(value)

    /**
     * The result is true only without a fractional part: 3.0 passes, but 3.5 does not.
     */
    @JvmStatic fun isWholeNumber(value: Float): Boolean = value % 1f == 0f

    /** A quantity as a whole number and a common fraction where one is near, e.g. 1.5 gives "1 1/2". */
    @JvmStatic fun formatFraction(value: Float): String {
        // toInt truncates, so 2.33 gives whole 2 and rest about 0.33.
        val whole = value.toInt()
        val rest = value - whole
        // A fraction matches when rest lies within 0.05 of it. 2.33 finds 1/3 and gives "2 1/3".
        // 2.4 matches nothing and goes to formatTwoDecimalsFloat.
        val fraction = listOf(0.25f to "1/4", 1f / 3 to "1/3", 0.5f to "1/2", 2f / 3 to "2/3", 0.75f to "3/4")
            .firstOrNull { Math.abs(it.first - rest) < 0.05f }?.second
        return when {
            // A rest under 0.05 keeps only the whole number, so 3.02 gives "3". A rest of 0.96 is
            // too far from 3/4 and is written with two decimals.
            rest < 0.05f -> whole.toString()
            fraction == null -> formatTwoDecimalsFloat(value)
            whole == 0 -> fraction
            else -> "$whole $fraction"
        }
    }

    /**
     * Android's built-in e-mail pattern must match the whole string, so leading or trailing spaces
     * fail.
     */
    @JvmStatic fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic fun isLastItemVisible(recyclerView: RecyclerView?): Boolean {
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are handled. Any
        // other manager or a null view gives false.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return false
        val count = recyclerView.adapter?.itemCount ?: 0
        // An empty adapter gives false. With 10 items the result is true once position 9 is at
        // least partly on screen.
        return count > 0 && manager.findLastVisibleItemPosition() >= count - 1
    }

    /**
     * isShown needs the view and all its ancestors visible and attached to a window.
     * getLocalVisibleRect then needs some part of it on screen.
     */
    @JvmStatic fun isViewVisible(view: View?): Boolean = view != null && view.isShown && view.getLocalVisibleRect(android.graphics.Rect())

    /**
     * The intent is returned without a chooser, and null title or text are put as null extras.
     */
    @JvmStatic fun createShareIntent(title: String?, text: String?): Intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        putExtra(Intent.EXTRA_TEXT, text)
    }

    @JvmStatic fun openPlayStore(context: Context?) {
        // A null context does nothing.
        context ?: return
        try {
            // The market: scheme opens the store app. If no activity handles it, the web store
            // page is opened instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")))
        }
    }

    /** Opens Google Fit, or its store page when it is not installed. */
    @JvmStatic fun openFitnessApp(context: Context) {
        val fit = "com.google.android.apps.fitness"
        // getLaunchIntentForPackage returns null when the package is not installed or not visible
        // to this app. In that case the store page opens.
        val intent = context.packageManager.getLaunchIntentForPackage(fit)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$fit"))
        context.startActivity(intent)
    }

    /**
     * Only Build.MANUFACTURER decides, compared without regard to case. The context argument plays
     * no part.
     */
    @JvmStatic fun isHuaweiDevice(context: Context?): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true)

    @JvmStatic fun hideKeyboard(activity: Activity) {
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic fun getScreenSize(activity: Activity): Size = getScreenSizeFromManager(activity.windowManager)

    /**
     * A null manager leaves the new DisplayMetrics at its zero values, giving Size(0, 0).
     */
    @JvmStatic fun getScreenSizeFromManager(windowManager: WindowManager?): Size {
        val metrics = android.util.DisplayMetrics()
        @Suppress("DEPRECATION") windowManager?.defaultDisplay?.getMetrics(metrics)
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}
