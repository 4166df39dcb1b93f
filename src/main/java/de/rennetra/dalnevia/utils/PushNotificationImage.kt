/*
 * Supplies the small push notification icon resource and a large icon bitmap, which is decoded
 * from a drawable resource again on every read of largeIcon.
 */
package de.rennetra.dalnevia.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ch.css.active365.R

class PushNotificationImage(private val context: Context) : PushNotificationImageInterface {
    override val notificationIconRes: Int
        get() = R.drawable.push_icon

    override val largeIcon: Bitmap
        get() = decodeImage()

    fun decodeImage(): Bitmap {
        return BitmapFactory.decodeResource(context.resources, R.drawable.push_image)
    }
}
