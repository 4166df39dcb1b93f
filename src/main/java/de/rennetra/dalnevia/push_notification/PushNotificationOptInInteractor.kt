/*
 * Reports whether the app can show notifications. From Android O, it returns false if
 * notifications are turned off for the app or if any channel has importance NONE, and true
 * otherwise, including when there are no channels. Older versions rely only on
 * NotificationManagerCompat's app-wide check.
 */
package de.rennetra.dalnevia.push_notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class PushNotificationOptInInteractor(private val context: Context): PushOptInInterface {

    override fun isOptedIn(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (notificationManager.areNotificationsEnabled()) {
                for (channel in notificationManager.notificationChannels) {
                    if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                        return false
                    }
                }
            } else {
                return false
            }

            return true
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
}
