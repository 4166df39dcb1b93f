/*
 * Forwards resource lookups by id to the Context it is given, so callers fetch drawables, colors,
 * plain and formatted strings and raw resource descriptors through ResourceManagerInterface.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

class ResourceManager(private val context: Context) : ResourceManagerInterface {

    override fun getDrawable(@DrawableRes resourceId: Int): Drawable? =
        ContextCompat.getDrawable(context, resourceId)

    override fun getColor(resourceId: Int): Int =
        ContextCompat.getColor(context, resourceId)

    override fun getString(@StringRes resId: Int): String = context.getString(resId)

    override fun getFormattedString(resourceId: Int, vararg formatArgs: Any?): String =
        context.resources.formatPhrase(resourceId, *formatArgs)

    /**
     * Each call opens a new descriptor, and the caller must close it.
     */
    override fun openAssetFd(resId: Int): AssetFileDescriptor =
        context.resources.openRawResourceFd(resId)
}
