package de.rennetra.dalnevia.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ch.css.active365.R

/**
 * General drawing utils
 */
object DrawingUtils {

    /**
     * Rounded down by toInt: 1.5 dp at density 2.625 gives 3.9375, so 3 px.
     */
    fun dpToPx(dp: Float, context: Context): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    fun getStatusBarHeight(context: Context): Int {
        // Get Status bar height
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A resource id of 0 means the platform dimension was not found; the height is then 0.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun getActionBarHeight(context: Context): Int {
        // Get Action bar height
        var actionBarHeight = 0
        val tv = TypedValue()
        // Stays 0 when the theme does not define actionBarSize.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        return actionBarHeight
    }

    fun sendEmail(activity: Activity, email: String, subject: String, text: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
            // EXTRA_EMAIL is given a single String here, while the recipient also sits in the
            // mailto: data.
            putExtra(Intent.EXTRA_EMAIL, email)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // The empty title leaves the chooser to use its own default heading.
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    fun showMessageDialog( activity: Activity, message: String?, title: String?, positiveText: String? = null, callback: () -> Unit, gravity : Int =  Gravity.CENTER, cancelable: Boolean = false, style: Int = R.style.AlertDialogStyle ) {

        val positive = (if (positiveText == null) getPhrase(activity, R.string.ok_generic) else positiveText)

        val builder = AlertDialog.Builder(activity, style)
            .setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> callback() }

        // The dialog is built before message and title are set, so those are set on the dialog
        // itself.
        val dialog = builder.create()
        message?.let { dialog.setMessage(it) }
        title?.let { dialog.setTitle(it) }

        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.window?.setGravity(gravity)

        // Window layout and the message view are only usable once the dialog is shown, so those
        // steps come after show().
        dialog.show()

        // Only the ExplanationDialog style is stretched to full width; other styles keep the
        // default width.
        if(style == R.style.ExplanationDialog){
            // stretch the dialog to the full width
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }


        // findViewById returns the message view only when a message was set, so this runs only for
        // a non-null message.
        message?.let {
            val messageText = dialog.findViewById<TextView>(android.R.id.message)
            // Before API 23 only the Context overload of setTextAppearance exists.
            if (Build.VERSION.SDK_INT < 23) {
                @Suppress("DEPRECATION")
                messageText.setTextAppearance(activity, R.style.Body)
            } else {
                messageText.setTextAppearance(R.style.Body)
            }
        }
    }

    fun showConfirmDialog( activity: Activity, message: String?, title: String?, positiveText: String? = null, negativeText: String? = null, successCallback: () -> Unit, failCallback: () -> Unit, gravity : Int =  Gravity.CENTER, cancelable: Boolean = false ) {
        // Null texts fall back to the localized yes and no phrases.
        val positive = (if (positiveText == null) getPhrase(activity, R.string.yes_generic) else positiveText )
        val negative = (if (negativeText == null) getPhrase(activity, R.string.no_generic) else negativeText )

        val builder = AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            .setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> successCallback() }
            .setNegativeButton(negative) { _, _ -> failCallback() }

        val dialog = builder.create()
        message?.let { dialog.setMessage(it) }
        title?.let { dialog.setTitle(it) }

        // With cancelable false, neither back nor a touch outside closes the dialog, so one of the
        // two callbacks always runs on dismiss by button.
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.window?.setGravity(gravity)

        dialog.show()

        message?.let {
            val messageText = dialog.findViewById<TextView>(android.R.id.message)
            if (Build.VERSION.SDK_INT < 23) {
                @Suppress("DEPRECATION")
                messageText.setTextAppearance(activity, R.style.Body)
            } else {
                messageText.setTextAppearance(R.style.Body)
            }
        }
    }

    /**
     * Triggers smartphone vibration
     **/
    fun vibrate(context: Context) {
        // Get instance of Vibrator from current Context
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a VibrationEffect is needed; the millisecond overload is deprecated
            // there.
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(500)
        }
    }
}
