/*
 * Implementations supply both icons: a drawable resource id and a ready Bitmap.
 */
package de.rennetra.dalnevia.utils

import android.graphics.Bitmap

/** The icons of a push notification: the small icon resource and the large image. */
interface PushNotificationImageInterface {
    val notificationIconRes: Int

    val largeIcon: Bitmap
}
