/*
 * Gathers stateless helpers behind CommonUtilsInterface, plus top-level formatting functions. They
 * cover date parsing, formatting and arithmetic with Calendar and SimpleDateFormat, and builders
 * for settings, share, email and view Intents. They also show dialogs, make clickable spans, look
 * up enums by name and format numbers for the locale. Each formatter and Calendar is created
 * inside the call that uses it, so no state carries between calls. On the referral path,
 * getLinkFromIntent consumes the "linkTo" extra, then the link is stored through
 * SharedPreferenceManager and a NotificationOpen event is sent with the intent's "id" extra as
 * source.
 */
package de.rennetra.dalnevia.utils

import de.rennetra.dalnevia.network.utils.HThrowable
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.AppReviewSliderFragment
import de.rennetra.dalnevia.base.PushNotificationOptInSliderFragment
import de.rennetra.dalnevia.model.Link
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import android.content.pm.LabeledIntent
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.ArrayList

object CommonUtilsKotlin :
    CommonUtilsInterface {
    /**
     * For each pair, the first occurrence of its string in the current text becomes a
     * ClickableSpan that calls its listener. The string must occur in the text: indexOf returns -1
     * otherwise, and setSpan rejects a negative start.
     */
    fun TextView.stringToLink(vararg links: Pair<String, View.OnClickListener>) {
        val spannableLinks = SpannableString(text)
        for (link in links) {

            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {

                    // Moving the selection to 0 clears the highlight LinkMovementMethod leaves on
                    // the tapped span, and invalidate redraws the view before the listener runs.
                    Selection.setSelection((textView as TextView).text as Spannable, 0)
                    textView.invalidate()
                    link.second.onClick(textView)
                }
            }

            // With empty text no span is set, but the text is still replaced below.
            if (text.isNotEmpty()) {
                val startIndexOfLink = text.toString().indexOf(link.first)
                spannableLinks.setSpan(
                    clickableSpan,
                    startIndexOfLink, startIndexOfLink + link.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableLinks, TextView.BufferType.SPANNABLE)
    }
    private fun saveLink(manager: SharedPreferenceManager, link: Link) {
        manager.saveLink(link)
    }
    fun trackNotificationOpen(link: Link,  source : String, tmi: TrackerManagerInterface) {
        // A missing link url is sent as an empty string so every parameter has a value.
        tmi.track(FirebaseEventNameEnum.NotificationOpen.eventName, event = BIParameter(paramsPair = listOf(
            "goTo" to link.goTo.deeplinkName, "id" to source, "type" to link.type.name, "url" to (link.url ?: "")
        )))
    }

    override fun translate(format: String): String {
        // Formats the current moment in the default time zone, e.g. "HH:mm" gives the device's
        // wall-clock hour and minute.
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        val date = Date()
        return dateFormat.format(date)
    }

    override fun checkCredentials(dateStr: String, foramt: String): Boolean {
        // True when now and the parsed date share a WEEK_OF_YEAR number; years are not compared.
        // If value parsing yields null, the calendar keeps the current time and the result is
        // true; a malformed string throws ParseException.
        val currentWeek = Calendar.getInstance()[Calendar.WEEK_OF_YEAR]
        val tokenSentDate = parseDateValue(foramt, dateStr)
        val calendar = Calendar.getInstance()
        tokenSentDate?.let { calendar.time = it }
        val tokenSentDateWeek = calendar[Calendar.WEEK_OF_YEAR]
        return currentWeek == tokenSentDateWeek

    }

    override fun createLinkIntent(sourceUrl: String): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(sourceUrl)
        return intent
    }

    override fun showConfirmDialog(
        manager:FragmentManager,
        countMeInCallback: () -> Unit,
        cancelCallback: () -> Unit,
        isPlaystoreGoogle: Boolean
    ) {
        val reviewDialog = AppReviewSliderFragment(countMeInCallback, cancelCallback, isPlaystoreGoogle)
         return reviewDialog.show(manager,"")
    }

    override fun formatDateString(formatter: String, date: Date?): String? {
        val formatter = SimpleDateFormat(formatter, Locale.getDefault())
        return if (date != null) {
            formatter.format(date)
        } else null
    }

    override fun formatElapsedTime(ms: Long): String {
        // Negative durations print as "00:00".
        if (ms < 0) {
            return String.format(
                "%02d:%02d",
                0,
                0
            )
        }
        // Seconds are truncated: 125999 ms is 125 s, giving "02:05". Minutes are not capped, so
        // one hour prints "60:00".
        return String.format(
            "%02d:%02d",
            ms/1000 / 60,
            ms/1000 % 60
        )
    }

    override fun createViewIntent(path: Uri): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, path)
        intent.type = "image/*"
        return intent
    }

    override fun createStoreIntent(context:Context): Intent {
        val intent = Intent()
        // API 26 and later open the app's notification settings; older versions open the app
        // details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Linking to the app notification setting in OS
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else { // Linking directly to the app details settings
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + context.packageName)
        }

        return intent
    }

    override fun daysBetween(startDate: Date, endDate: Date):Int {
        val diff: Long = endDate.time - startDate.time
        // The conversion truncates toward zero: 36 hours give 1, and an endDate before startDate
        // gives a negative count.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    override fun prepareEmailIntent(
        email: String,
        subject: String,
        text: String,
        attachUri: String?
    ): Intent {
        // The recipient, subject and body go both into the mailto URI and into the extras, for
        // mail apps that read only one of them.
        val intent = Intent(Intent.ACTION_SENDTO)

        intent.data = Uri.parse(
            "mailto:"
                    + email
                    + "?subject="
                    + subject
                    + "&body="
                    + text
        )
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        return intent
    }

    override fun isValidInput(text: String): Boolean {
        // Counts the trimmed length, inclusive on both ends: "  abcdefgh  " passes with 8
        // characters, and 21 characters fail.
        return text.trim().length in 8..20
    }

    override fun matchesPattern(text: String, regex: String): Boolean {
        return try {
            // matches() requires the whole text to match, not a substring; an invalid regex gives
            // false instead of throwing.
            Pattern.compile(regex)
                .matcher(text)
                .matches()
        } catch (e: PatternSyntaxException) {
            false
        }

    }

    override fun startOfDay(currentDate: Date):Date {
        // With Locale.GERMAN the week starts on Monday, so setting DAY_OF_WEEK moves to the Monday
        // of the same week; a Sunday goes back six days. The time of day is kept, not reset to
        // midnight.
        val calendar = Calendar.getInstance(Locale.GERMAN)
        calendar.time = currentDate
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        return calendar.time
    }

    override fun parseDateValue(formatter: String, value: String?): Date? {
        val convertSdf = SimpleDateFormat(formatter, Locale.getDefault())
        return if (value != null) {
            // A value that doesn't fit the pattern throws ParseException here, unlike
            // parseDateWithTimeZone, which returns null.
            convertSdf.parse(value)
        } else null
    }

    override fun trackIntentReferral(intent: Intent, sharedPreferenceManager: SharedPreferenceManager, trackerManagerInterface: TrackerManagerInterface) {
        val link = getLinkFromIntent(intent)
        link?.let { saveLink(sharedPreferenceManager, it) }
        if (link != null) {
            // notification opens are only tracked for app ids in the trackable list
            if (listOf("flavora", "flavorb", "flavorc", "flavord").contains("flavora")) {
                // A missing "id" extra is tracked as an empty source.
                val source = intent.extras?.getString("id", null)
                trackNotificationOpen(link, source ?: "", trackerManagerInterface)
            }
        }
    }

    override fun showPermissionDialog(
        manager: FragmentManager,
        countMeInCallback: () -> Unit,
        cancelCallback: () -> Unit,
        isPlaystoreGoogle: Boolean
    ) {
        val permissionDialog = PushNotificationOptInSliderFragment(countMeInCallback, cancelCallback, isPlaystoreGoogle)

        return permissionDialog.show(manager,"")
    }

    override fun parseDateWithTimeZone(formatter: String, value: String?, timeZone: String?): Date? {
        val convertSdf = SimpleDateFormat(formatter, Locale.getDefault())
        // The zone is set before parsing, so the string is read as that zone's local time;
        // TimeZone.getTimeZone falls back to GMT for an unknown ID.
        if (timeZone != null) {
            convertSdf.timeZone = TimeZone.getTimeZone(timeZone)
        }
        if (value == null) {
            return null
        }
        return try {
            convertSdf.parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    override fun formatNextDateOfWeekDay(dayOfWeek: Int): String? {
        // If today already is dayOfWeek, today's date is returned; otherwise it is up to six days
        // ahead. dayOfWeek must be Calendar.SUNDAY through SATURDAY (1..7), since any other value
        // never matches.
        val calendar = Calendar.getInstance()
        // move forward day by day until the requested day of the week is reached
        while (calendar[Calendar.DAY_OF_WEEK] != dayOfWeek) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return formatDateString("dd.MM.yyyy", calendar.time)
    }

    override fun addDays(date: Date, days: Int): Date {
        // add rolls over month and year boundaries: three days after day 30 of a 31-day month is
        // day 2 of the next month. Negative days go back.
        val calendar = Calendar.getInstance(Locale.GERMAN)
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return calendar.time
    }

    fun createImagePart(file: File, name: String) : MultipartBody.Part {
        // The form field is name, the file's own name becomes the filename, and the body is always
        // labeled image/jpeg whatever the file holds.
        return MultipartBody.Part.createFormData(
            name,
            file.name,
            file.asRequestBody("image/jpeg".toMediaType())
        )
    }
    fun getLinkFromIntent(intent: Intent?): Link? {
        var link: Link? = null

        // The "linkTo" extra wins over the data URI. Removing it consumes the link, so a later
        // call on the same intent no longer sees it.
        val linkString = intent?.extras?.getString("linkTo", null)
        if (linkString != null) {
            intent.removeExtra("linkTo")
            link = Link(linkString)
        }

        // Falls back to the intent's data URI, as set by a deep-link launch.
        if (link == null) {
            intent?.data?.let {
                link = Link(it)
            }
        }
        return link
    }
    /**
     * Shortens a range by leaving out the parts the start shares with the end. In numeric mode,
     * days 03 and 07 of one month give "03. - 07." followed by the end's month, plus its year when
     * allowEnDate is set. Dates in different years print both in full.
     */
    fun formatDateRange(startDate: Date?, endDate: Date?, allLanguageSupport : Boolean, allowEnDate: Boolean): String {
        if (startDate != null && endDate != null) {
            val startCal = Calendar.getInstance()
            val endCal = Calendar.getInstance()
            startCal.time = startDate
            endCal.time = endDate
            val stringBuilder = StringBuilder()
            var monthDate : SimpleDateFormat
            var dayDate : SimpleDateFormat
            var yearDate : SimpleDateFormat
            // true uses numeric dd.MM patterns; false uses month names spelled in the default
            // locale.
            if(allLanguageSupport) {
                yearDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                monthDate = SimpleDateFormat("dd.MM.", Locale.getDefault())
                dayDate = SimpleDateFormat("dd.", Locale.getDefault())
            }else {
                yearDate = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                monthDate = SimpleDateFormat("dd MMMM", Locale.getDefault())
                dayDate = SimpleDateFormat("dd ", Locale.getDefault())
            }

            // The year, month and day are checked in that order, so the first field that differs
            // picks the shape.
            if (startCal[Calendar.YEAR] != endCal[Calendar.YEAR]) {
                stringBuilder.append(yearDate.format(startCal.timeInMillis))
                stringBuilder.append(" - ")
                stringBuilder.append(yearDate.format(endCal.timeInMillis))
            } else if (startCal[Calendar.MONTH] != endCal[Calendar.MONTH]) {
                stringBuilder.append(monthDate.format(startCal.timeInMillis))
                stringBuilder.append(" - ")
                // allowEnDate adds the year to the end date; the start never shows it here.
                if(allowEnDate) {
                    stringBuilder.append(yearDate.format(endCal.timeInMillis))
                } else {
                    stringBuilder.append(monthDate.format(endCal.timeInMillis))
                }
            } else if (startCal[Calendar.DAY_OF_MONTH] != endCal[Calendar.DAY_OF_MONTH]) {
                stringBuilder.append(dayDate.format(startCal.timeInMillis))
                stringBuilder.append(" - ")
                if(allowEnDate) {
                    stringBuilder.append(yearDate.format(endCal.timeInMillis))
                } else {
                    stringBuilder.append(monthDate.format(endCal.timeInMillis))
                }
            } else {
                // Start and end fall on the same day: a single full date.
                stringBuilder.append(yearDate.format(startCal.timeInMillis))
            }
            return stringBuilder.toString()
        }
        // Either bound missing gives an empty string.
        return ""
    }

    override fun validateEmail(text:String):Boolean {
        // The platform email pattern has to match the whole text.
        return matchesPattern(text, Patterns.EMAIL_ADDRESS.pattern())
    }
    override fun htmlToSpanned(string: String) : Spanned {
        return Html.fromHtml(string, Html.FROM_HTML_MODE_COMPACT)
    }

    fun parseIntOrNull(input: String?): Int? {
        return if (input == null) {
            null
        } else {
            // toIntOrNull doesn't trim: " 12", "12a" and values beyond Int range all give null.
            input.toIntOrNull()
        }
    }

    fun prepareNumberPicker(
        colorThemeRes: Int,
        max: Int,
        initialValue: Int?,
        pickedCallback: (increment: Int) -> Unit
    ): NumberPickerDialog {

        // The dialog is only built and wired; the caller must show it, and each picked value is
        // passed straight to pickedCallback.
        val dialog = NumberPickerDialog.newInstance(colorThemeRes, max, initialValue)
        dialog.pickerListener = object : NumberPickerDialog.PickerDialogListener {

            override fun onValueSelected(value: Int) {
                pickedCallback(value)
            }
        }
        return dialog
    }

    /** The error code named by a backend code string; null for an unknown or missing one. */
    fun String?.asErrorCode(): HThrowable.ErrorCode? = HThrowable.ErrorCode.values().firstOrNull { it.name == this }

    /**
     * The name must match exactly, case included, unlike convertTo.
     */
    fun parseErrorCode(code: String?): HThrowable.ErrorCode? = code.asErrorCode()

    /** The enum constant named by value (any case), or default for an unknown or missing one. */
    inline fun <reified T : Enum<T>> convertTo(value: String?, default: T): T =
        enumValues<T>().firstOrNull { it.name.equals(value, true) } ?: default

    /** The enum constant named by value, or null when value names none. */
    inline fun <reified T : Enum<T>> safeSealedCast(value: String?): T? =
        enumValues<T>().firstOrNull { it.name == value }
}

/**
 * Groups digits the default locale's way: 1234567 prints as "1.234.567" in German and "1,234,567"
 * in English.
 */
fun formatIntegerLocale(digit: Int) = NumberFormat.getInstance(Locale.getDefault()).format(digit)!!

/**
 * results in "0.00" (double)
 **/
fun formatTwoDecimals(digit: Double): String {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    // There are always two fraction digits and at least one integer digit; German shows 0.5 as
    // "0,50". DecimalFormat rounds half-even by default.
    return DecimalFormat("#0.00", locale).format(digit)
}

fun formatTwoDecimalsFloat(digit: Float): String {
    // The Float is widened to double first, so its binary value is what gets rounded.
    val locale = DecimalFormatSymbols(Locale.getDefault())
    return DecimalFormat("#0.00", locale).format(digit)
}

//assumes the Float has one decimal place, results in "0.0"
fun formatOneDecimal(digit: Float): String {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    // Rounds to one fraction digit, e.g. 2.46 becomes "2.5" in English.
    return DecimalFormat("#0.0", locale).format(digit)
}

/**
 * formats the number with the default locale's number format
 **/
fun formatIntegerLocale(digit: Float?) = NumberFormat.getInstance(Locale.getDefault()).format(digit)!!

//results in ##.###.###
fun formatThousandsDouble(digit: Double): String {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    // The pattern has no fraction digits and groups by three: 1234567.8 prints as "1,234,568" in
    // English.
    return DecimalFormat("##,###,###", locale).format(digit)!!
}

//results in ##.###.###
fun <T> formatThousandsAny(digit: T) : String? {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    // DecimalFormat formats only Number values; any other T throws IllegalArgumentException.
    return DecimalFormat("##,###,###", locale).format(digit)
}
/** The receiver forms of the two above; a null receiver gives null. */
@JvmName("formatThousandsDoubleOf") fun Double.formatThousandsDouble() = formatThousandsDouble(this)
/**
 * The receiver form returns null for a null receiver instead of formatting it.
 */
@JvmName("formatThousandsAnyOf") fun <T> T.formatThousandsAny(): String? = this?.let { formatThousandsAny(it) }

/**
 * returns the app name, in capitals only when the flavor is not in the list
 **/
fun String.upperAppName() : String {
    val projectsWithAppName = listOf("nbg", "css", "bayfit")
    return if (projectsWithAppName.contains("css")) "active365" else "active365".uppercase(Locale.getDefault())
}

fun Context.openEmailChooser(chooserTitle: String){
    // A bare mailto: query finds every installed app that handles email.
    val emailSelectorIntent = Intent(Intent.ACTION_VIEW,  Uri.parse("mailto:"))
    val pm = packageManager
    val resInfo = pm.queryIntentActivities(emailSelectorIntent, 0);
    if (resInfo.isNotEmpty()) {
        // The first handler becomes the chooser's main target and the rest are offered as extra
        // entries; with no handler nothing starts.
        val first = resInfo[0]
        val firstName = first.activityInfo.packageName
        // Launch intents open each app's main screen, not a prepared draft.
        val intent = pm.getLaunchIntentForPackage(firstName)
        val chooser = Intent.createChooser(intent, "")
        val emailApps: MutableList<LabeledIntent> = ArrayList()

        // adding other email apps
        for (i in 1 until resInfo.size) {
            // Extract the label and repackage it in a LabeledIntent
            val ri = resInfo[i]
            val packageName = ri.activityInfo.packageName
            val packageIntent = pm.getLaunchIntentForPackage(packageName)
            // Each entry shows the handler's own label and icon, with its package name as source.
            emailApps.add(LabeledIntent(packageIntent, packageName, ri.loadLabel(pm), ri.icon))
        }
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, emailApps.toTypedArray())

        // start the chooser
        startActivity(chooser)
    }
}

/**
 * Uses the grouping and decimal symbols of the device locale, e.g. 1234.5 prints as "1,234.5" in
 * English.
 */
fun formatFloatLocale(digit: Float) = NumberFormat.getInstance(Locale.getDefault()).format(digit)!!

/** The intent that opens [url] in a viewer (the browser for web links). */
fun createUrlIntent(context: Context, url: String): Intent = CommonUtilsKotlin.createLinkIntent(url)
