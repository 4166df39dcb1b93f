package de.rennetra.dalnevia.utils

import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Uses the grouping and digit symbols of the device locale, so 1234567 prints as "1,234,567" in
 * English and "1.234.567" in German.
 */
fun formatIntegerLocale(digit: Int) = NumberFormat.getInstance(Locale.getDefault()).format(digit)!!

/**
 * results in "0.00" (double)
 **/
fun formatTwoDecimals(digit: Double): String {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    // The leading "0" keeps a zero before the separator, so 0.5 prints as "0.50" and not ".50".
    return DecimalFormat("#0.00", locale).format(digit)
}

/**
 * Same pattern as formatTwoDecimals; the Float is widened to double first, so 0.1f can round
 * differently from the Double 0.1.
 */
fun formatTwoDecimalsFloat(digit: Float): String {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    return DecimalFormat("#0.00", locale).format(digit)
}

//assumes the Float has one decimal place, results in "0.0"
fun formatOneDecimal(digit: Float): String {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    // A value with more than one decimal is rounded, not cut off: 2.46 gives "2.5".
    return DecimalFormat("#0.0", locale).format(digit)
}

/**
 * formats the number with the default locale's number format
 **/
fun formatIntegerLocale(digit: Float?) = NumberFormat.getInstance(Locale.getDefault()).format(digit)!!

//results in ##.###.###
fun formatThousandsDouble(digit: Double): String {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    // Only the grouping size of 3 in the pattern matters, so 1234567.8 prints as "1,234,568"
    // (rounded, no decimals).
    return DecimalFormat("##,###,###", locale).format(digit)!!
}

//results in ##.###.###
fun <T> formatThousandsAny(digit: T) : String? {
    val locale = DecimalFormatSymbols(Locale.getDefault())
    // Format throws IllegalArgumentException when T is not a Number.
    return DecimalFormat("##,###,###", locale).format(digit)
}
/**
 * returns the app name, in capitals only when the flavor is not in the list
 **/
fun String.upperAppName() : String {
    val projectsWithAppName = listOf("nbg", "css", "bayfit")
    // The list always contains "css", so this always returns lowercase "active365"; the receiver
    // string is never read.
    return if (projectsWithAppName.contains("css")) "active365" else "active365".toUpperCase(Locale.getDefault())
}

fun Context.openEmailChooser(chooserTitle: String){
    val emailSelectorIntent = Intent(Intent.ACTION_VIEW,  Uri.parse("mailto:"))
    val pm = packageManager
    val resInfo = pm.queryIntentActivities(emailSelectorIntent, 0);
    // When no app handles mailto: nothing is started and the call does nothing.
    if (resInfo.isNotEmpty()) {
        val first = resInfo[0]
        val firstName = first.activityInfo.packageName
        // The first mail app becomes the chooser's main target; the rest are added below as
        // initial intents, so it is not listed twice.
        val intent = pm.getLaunchIntentForPackage(firstName)
        val chooser = Intent.createChooser(intent, "")
        val emailApps: MutableList<LabeledIntent> = ArrayList()

        // adding other email apps
        for (i in 1 until resInfo.size) {
            // Extract the label and repackage it in a LabeledIntent
            val ri = resInfo[i]
            val packageName = ri.activityInfo.packageName
            val packageIntent = pm.getLaunchIntentForPackage(packageName)
            // The label and icon come from the mailto: resolve info, so each entry shows the mail
            // app's own name.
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
