package de.rennetra.dalnevia.utils

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import ch.css.active365.R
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
 * Does nothing when the service is not an InputMethodManager; the view's own window token picks
 * the window whose keyboard is hidden.
 */
fun <T : EditText> T.hideKeyboard(context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A null bitmap, as when the loaded drawable is not a BitmapDrawable, falls back to the main color
 * as the scrim.
 */
private fun  <T: CollapsingToolbarLayout> T.generateToolbarColor(context: Context, bitmap: Bitmap?) {

    if (bitmap == null) this.setContentScrimColor(ContextCompat.d(context, R.color.color_main))
    else {
        Palette.Builder(bitmap)
                .a { palette ->
                    onPaletteGenerated(context, palette)
                }
    }
}

/**
 * A null palette gets the same main-color fallback as a missing bitmap.
 */
private fun <T: CollapsingToolbarLayout> T.onPaletteGenerated(context: Context, palette: Palette?) {
    if (palette == null) this.setContentScrimColor(ContextCompat.d(context, R.color.color_main))
    else this.setContentScrimColor(palette.g(R.attr.colorPrimary))
}

fun<T: ImageView> T.loadImageRes(context: Context, resId: Int, transformation: BitmapTransformation? = null) {
    if (transformation == null) {
        GlideApp.with(context)
            .I(resId)
            .X(R.color.loading)
            .i(R.color.color_main)
            .E0(this)
    } else {
        GlideApp.with(context)
            .I(resId)
            .X(R.color.loading)
            .j0(transformation)
            .E0(this)
    }
}

/**
 * There are four request variants: with or without a transformation, and with or without cache. A
 * given errorRes overrides the fallback resource in every variant.
 */
fun<T: ImageView> T.loadImage(
    context: Context,
    url: String,
    transformation: BitmapTransformation? = null,
    useCache: Boolean = true,
    @DrawableRes
    errorRes: Int? = null
) {

    if(transformation == null) {
        if (useCache){
            GlideApp.with(context)
                    .v(url)
                    .X(R.color.loading)
                    .i(errorRes ?: R.color.color_main)
                    .E0(this)
        } else {
            GlideApp.with(context)
                    .v(url)
                    .X(R.color.loading)
                    .i0(true)
                    .g(DiskCacheStrategy.a)
                    .i(errorRes ?: R.color.color_main)
                    .E0(this)
        }

    } else {

        // Only a RoundedEdgesTransformation whose data marks it as rounded counts as a circle. Any
        // other transformation, or null data, does not.
        val isCircle = (transformation as? RoundedEdgesTransformation)
                ?.data?.isRounded == true

        // Rounded images fall back to a round grey placeholder instead of the plain main color
        val defaultRes = if (isCircle) R.drawable.circle_dark_grey else R.color.color_main

        if (useCache) {
            GlideApp.with(context)
                .v(url)
                .X(R.color.loading)
                .m1(CenterCrop(), transformation)
                .i(errorRes ?: defaultRes)
                .E0(this)
        } else {
            GlideApp.with(context)
                    .v(url)
                    .X(R.color.loading)
                    .i0(true)
                    .g(DiskCacheStrategy.a)
                    .m1(CenterCrop(), transformation)
                    .i(errorRes ?: defaultRes)
                    .E0(this)
        }
    }
}
/**
 * A null or empty URL returns before any request, so the remote view is left unchanged.
 */
fun<T: Notification> T.loadNotificationImage(context: Context, url: String?, viewId: Int, notificationId: Int, remoteView: RemoteViews) {

    if (url.isNullOrEmpty()) return

    val target = NotificationTarget(
        context,
        viewId,
        remoteView,
        this,
        notificationId
    )

    Glide.t(context.applicationContext)
        .h()
        .I0(url)
        .z0(target)
}

/**
 * A null or empty URL shows the main color and leaves the toolbar scrim untouched.
 */
fun<T: ImageView> T.loadImageWithPalette(context: Context, url: String?, toolbarLayout: CollapsingToolbarLayout) {

    if (TextUtils.isEmpty(url))
        this.setImageResource(R.color.color_main)
    else {
        GlideApp.with(context)
                .v(url)
                .X(R.color.loading)
                .i(R.color.color_main)
                .q0(object : RequestListener<Drawable> {
                    // Non-bitmap drawables pass a null bitmap, so the scrim falls back to the main
                    // color. Returning false lets Glide still set the image on the view.
                    override fun g(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        val bt = (resource as? BitmapDrawable)
                        toolbarLayout.generateToolbarColor(context, bt?.bitmap)
                        return false
                    }

                    // Returning false leaves the failure to the request's own handling. The scrim
                    // color is not changed on failure.
                    override fun c(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        exception?.localizedMessage
                        return false
                    }

                })
                .E0(this)
    }
}

fun <T: ImageView> T.loadUrlImage(context: Context, url: String) {
    Glide.t(context).v(url).c().E0(this)
}

fun<T: ImageView> T.loadRoundedImage(context: Context, url: String, radius: Int) {
    GlideApp.with(context)
            .v(url)
            .a(RequestOptions.q0(RoundedCorners(radius)))
            .X(R.color.loading)
            .i(R.color.color_main)
            .E0(this)
}

/**
 * setTextAppearance(Int) exists only from API 23 (M), so older versions need the overload that
 * takes a context.
 */
fun <T: TextView> T.setTextAppearanceCompat(resId: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setTextAppearance(resId)
    } else {
        this.setTextAppearance(this.context, resId)
    }
}

fun <T: TextView> T.setUnderline() {
    // OR-ing keeps any other paint flags that are already set.
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
