/*
 * General Android UI helpers: unit conversions and bar heights, alert dialogs, an email chooser,
 * vibration, and extension functions that load images with Glide into image views and notification
 * views. The two dialog helpers build an AlertDialog, show it, and only then restyle its message
 * view, because the dialog's views exist only once it is shown. Image loading for the collapsing
 * toolbar runs in a chain: loadImageWithPalette's listener passes the bitmap to
 * generateToolbarColor, which builds a Palette in the background and hands it to
 * onPaletteGenerated to set the scrim color.
 */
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
import android.app.Notification
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.NotificationTarget
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.CollapsingToolbarLayout
import de.rennetra.dalnevia.utils.transformations.RoundedEdgesTransformation

/**
 * General drawing utils
 */
object DrawingUtils {

    /**
     * applyDimension multiplies dp by the display density, and toInt truncates the result; for
     * example, 10 dp at density 2.75 gives 27.5, which becomes 27 px.
     */
    fun dpToPx(dp: Float, context: Context): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /**
     * Looks up the platform dimension by name; getIdentifier returns 0 when no such resource
     * exists, so the height falls back to 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        // Get Status bar height
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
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
        // resolveAttribute returns false when the theme has no actionBarSize, so the height stays
        // 0 in that case.
        if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // The resolved value is a complex dimension, and it is converted to whole pixels with
            // the current display metrics.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics)
        }
        return actionBarHeight
    }

    fun sendEmail(activity: Activity, email: String, subject: String, text: String) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
            putExtra(Intent.EXTRA_EMAIL, email)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }

        // The chooser is given an empty title.
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * callback runs only when the positive button is pressed; if cancelable is true, dismissing
     * with back or by tapping outside closes the dialog without calling it.
     */
    fun showMessageDialog( activity: Activity, message: String?, title: String?, positiveText: String? = null, callback: () -> Unit, gravity : Int =  Gravity.CENTER, cancelable: Boolean = false, style: Int = R.style.AlertDialogStyle ) {

        // A null positiveText falls back to the ok_generic string resource.
        val positive = (if (positiveText == null) getPhrase(activity, R.string.ok_generic) else positiveText)

        val builder = AlertDialog.Builder(activity, style)
            .setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> callback() }

        val dialog = builder.create()
        message?.let { dialog.setMessage(it) }
        title?.let { dialog.setTitle(it) }

        // The same flag drives both back-button cancel and outside-touch cancel, so the two always
        // agree.
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.window?.setGravity(gravity)

        dialog.show()

        // Only the ExplanationDialog style is widened to full width; every other style keeps the
        // width its theme gives it.
        if(style == R.style.ExplanationDialog){
            // stretch the dialog to the full width
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }


        message?.let {
            val messageText = dialog.findViewById<TextView>(android.R.id.message)
            // setTextAppearance(Int) needs API 23; older devices use the deprecated overload that
            // takes a Context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                messageText?.setTextAppearance(activity, R.style.Body)
            } else {
                messageText?.setTextAppearance(R.style.Body)
            }
        }
    }

    /**
     * successCallback runs on the positive button and failCallback on the negative one; when the
     * dialog is cancelled through back or an outside tap, neither callback runs.
     */
    fun showConfirmDialog( activity: Activity, message: String?, title: String?, positiveText: String? = null, negativeText: String? = null, successCallback: () -> Unit, failCallback: () -> Unit, gravity : Int =  Gravity.CENTER, cancelable: Boolean = false ) {
        // Null button texts fall back to the yes_generic and no_generic string resources.
        val positive = (if (positiveText == null) getPhrase(activity, R.string.yes_generic) else positiveText )
        val negative = (if (negativeText == null) getPhrase(activity, R.string.no_generic) else negativeText )

        val builder = AlertDialog.Builder(activity, R.style.AlertDialogStyle)
            .setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> successCallback() }
            .setNegativeButton(negative) { _, _ -> failCallback() }

        val dialog = builder.create()
        message?.let { dialog.setMessage(it) }
        title?.let { dialog.setTitle(it) }

        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.window?.setGravity(gravity)

        dialog.show()

        message?.let {
            val messageText = dialog.findViewById<TextView>(android.R.id.message)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                @Suppress("DEPRECATION")
                messageText?.setTextAppearance(activity, R.style.Body)
            } else {
                messageText?.setTextAppearance(R.style.Body)
            }
        }
    }

    /**
     * Triggers smartphone vibration
     **/
    fun vibrate(context: Context) {
        // Get instance of Vibrator from current Context
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VibrationEffect exists only from API 26, so a one-shot of 500 ms at the default
            // amplitude is used there; older devices use the deprecated duration overload.
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }
}

/**
 * Uses the field's own window token; if the service cast yields null, the call does nothing.
 */
fun <T : EditText> T.hideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

private fun  <T: CollapsingToolbarLayout> T.generateToolbarColor(context: Context, bitmap: Bitmap?) {

    // Without a bitmap the scrim is set straight to the main color; otherwise Palette generation
    // runs asynchronously and the scrim is set later in the listener.
    if (bitmap == null) this.setContentScrimColor(ContextCompat.getColor(context, R.color.color_main))
    else {
        Palette.Builder(bitmap)
                .generate { palette ->
                    onPaletteGenerated(context, palette)
                }
    }
}

private fun <T: CollapsingToolbarLayout> T.onPaletteGenerated(context: Context, palette: Palette?) {
    // A null palette falls back to the main color, the same as a missing bitmap.
    if (palette == null) this.setContentScrimColor(ContextCompat.getColor(context, R.color.color_main))
    else this.setContentScrimColor(palette.getDominantColor(R.attr.colorPrimary))
}

/**
 * Only the branch without a transformation sets an error drawable; with a transformation, a failed
 * load leaves the placeholder.
 */
fun<T: ImageView> T.loadImageRes(context: Context, resId: Int, transformation: BitmapTransformation? = null) {
    if (transformation == null) {
        Glide.with(context)
            .load(resId)
            .placeholder(R.color.loading)
            .error(R.color.color_main)
            .into(this)
    } else {
        Glide.with(context)
            .load(resId)
            .placeholder(R.color.loading)
            .transform(transformation)
            .into(this)
    }
}

fun<T: ImageView> T.loadImage(
    context: Context,
    url: String,
    transformation: BitmapTransformation? = null,
    useCache: Boolean = true,
    @DrawableRes
    errorRes: Int? = null
) {

    // The four branches combine "transformation or not" with "cache or not". With useCache false,
    // both the memory and disk caches are skipped, so an image that changed at the same URL is
    // fetched again.
    if(transformation == null) {
        if (useCache){
            Glide.with(context)
                    .load(url)
                    .placeholder(R.color.loading)
                    .error(errorRes ?: R.color.color_main)
                    .into(this)
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.color.loading)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(errorRes ?: R.color.color_main)
                    .into(this)
        }

    } else {

        // isCircle is true only for a RoundedEdgesTransformation whose data reports isRounded; any
        // other transformation, or null data, gives false.
        val isCircle = (transformation as? RoundedEdgesTransformation)
                ?.data?.isRounded == true

        // Rounded images fall back to a round grey placeholder instead of the plain main color
        val defaultRes = if (isCircle) R.drawable.circle_dark_grey else R.color.color_main

        if (useCache) {
            // CenterCrop runs before the caller's transformation, so the image is first cropped to
            // the view's bounds and then shaped; an errorRes passed by the caller takes priority
            // over defaultRes.
            Glide.with(context)
                .load(url)
                .placeholder(R.color.loading)
                .transform(CenterCrop(), transformation)
                .error(errorRes ?: defaultRes)
                .into(this)
        } else {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.color.loading)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(CenterCrop(), transformation)
                    .error(errorRes ?: defaultRes)
                    .into(this)
        }
    }
}
fun<T: Notification> T.loadNotificationImage(context: Context, url: String?, viewId: Int, notificationId: Int, remoteView: RemoteViews) {

    // A null or empty URL returns without starting a request, so the notification view keeps what
    // it already shows.
    if (url.isNullOrEmpty()) return

    // NotificationTarget writes the bitmap into viewId of remoteView and posts this notification
    // again under notificationId.
    val target = NotificationTarget(
        context,
        viewId,
        remoteView,
        this,
        notificationId
    )

    // The application context keeps the request from being tied to an activity's lifecycle.
    Glide.with(context.applicationContext)
        .asBitmap()
        .load(url)
        .into(target)
}

fun<T: ImageView> T.loadImageWithPalette(context: Context, url: String?, toolbarLayout: CollapsingToolbarLayout) {

    // A null or empty URL shows the main color and leaves the toolbar scrim unchanged.
    if (TextUtils.isEmpty(url))
        this.setImageResource(R.color.color_main)
    else {
        Glide.with(context)
                .load(url)
                .placeholder(R.color.loading)
                .error(R.color.color_main)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Only a BitmapDrawable yields a bitmap; any other drawable type passes
                        // null, so the scrim falls back to the main color.
                        val bt = (resource as? BitmapDrawable)
                        toolbarLayout.generateToolbarColor(context, bt?.bitmap)
                        // Returning false lets Glide still put the drawable into the view.
                        return false
                    }

                    // Returning false lets Glide show the error drawable; the scrim is not updated
                    // on failure.
                    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        exception?.localizedMessage
                        return false
                    }

                })
                .into(this)
    }
}

/**
 * No placeholder or error drawable is set here, so the view keeps its previous content until the
 * load succeeds.
 */
fun <T: ImageView> T.loadUrlImage(context: Context, url: String) {
    Glide.with(context).load(url).centerCrop().into(this)
}

/**
 * radius is in pixels, as RoundedCorners expects; callers working in dp can convert first with
 * dpToPx.
 */
fun<T: ImageView> T.loadRoundedImage(context: Context, url: String, radius: Int) {
    Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radius)))
            .placeholder(R.color.loading)
            .error(R.color.color_main)
            .into(this)
}

fun <T: TextView> T.setTextAppearanceCompat(resId: Int) {
    // The Int-only overload needs API 23; older versions pass the view's own context to the
    // deprecated overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setTextAppearance(resId)
    } else {
        this.setTextAppearance(this.context, resId)
    }
}

fun <T: TextView> T.setUnderline() {
    // The underline flag is ORed into the existing flags, so other paint flags are kept and
    // repeated calls change nothing.
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/** Other names the views use for [setTextAppearanceCompat]. */
fun <T: TextView> T.applyTextAppearance(resId: Int) = setTextAppearanceCompat(resId)
fun <T: TextView> T.applyTextStyle(resId: Int) = setTextAppearanceCompat(resId)
fun <T: TextView> T.applyStyle(resId: Int) = setTextAppearanceCompat(resId)
fun <T: TextView> T.setTextStyle(resId: Int) = setTextAppearanceCompat(resId)

/** The forms the binding adapters call the image and text helpers in. */
fun loadImageUrl(imageView: ImageView, context: Context, url: String, transformation: BitmapTransformation?, useCache: Boolean, errorRes: Int?) =
    imageView.loadImage(context, url, transformation, useCache, errorRes)
/**
 * No transformation is passed, so this takes the branch that sets the main color as the error
 * drawable.
 */
fun loadDrawableResource(imageView: ImageView, context: Context, resId: Int) = imageView.loadImageRes(context, resId)
fun applyTextColor(textView: TextView, color: Int) = textView.setTextColor(color)
