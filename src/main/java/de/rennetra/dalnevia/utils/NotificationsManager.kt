/*
 * Builds and posts push notifications on channel dalnevia_channel_01. buildNotification takes a
 * fresh id from the current time and stores it in the shared field and in the notification's
 * extras. It uses that id as the PendingIntent request code, sets the launcher badge count and
 * schedules an image update on the main thread. showNotification creates the channel and posts the
 * notification under the id from its extras, so the posted id matches the one used while building.
 */
package de.rennetra.dalnevia.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import ch.css.active365.R

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Date

import me.leolin.shortcutbadger.ShortcutBadger

object NotificationsManager {
    /**
     * Shared between builds: the id set by the most recent buildNotification call. Each built
     * notification also carries its own id in its extras, which showNotification posts under.
     */
    private var notificationId: Int = 1

    private const val EXTRA_NOTIFICATION_ID = "de.rennetra.dalnevia.utils.NOTIFICATION_ID"

    /**
     * Reading the id from extras, with the shared field only as fallback, keeps the image update
     * tied to the notification it was built for, even if another build has run in between.
     */
    private fun updateNotificationImage(
        notification: Notification, context: Context, imageUrl: String?, remoteViewExpanded: RemoteViews
    ) {
        notification.loadNotificationImage(
            context, imageUrl, R.id.image, notification.extras.getInt(EXTRA_NOTIFICATION_ID, notificationId), remoteViewExpanded
        )
    }

    fun buildNotification(
        context: Context,
        title: String?,
        description: String,
        imageUrl: String?,
        badgeCount: Int,
        intent: Intent,
        imageProvider: PushNotificationImageInterface,
    ): Notification {
        // Seconds since the epoch, reduced modulo Int.MAX_VALUE so the result fits an Int. For
        // example, 1,700,000,000,123 ms gives 1,700,000,000, which is below 2,147,483,647 and so
        // stays unchanged.
        notificationId = ((Date().time / 1000L) % Int.MAX_VALUE).toInt()

        val pendingIntent =
            TaskStackBuilder.create(context).run {
                addNextIntentWithParentStack(intent)
                // The notification id is the request code, so notifications whose intents differ only
                // in extras get their own PendingIntent; UPDATE_CURRENT refreshes that one's extras.
                getPendingIntent(
                    notificationId,
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        // From Android 12 (API S) a PendingIntent must state its mutability, so
                        // FLAG_IMMUTABLE is added there.
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    },
                )
            }

        val remoteViewExpanded = context.createRemoteViews(title, description, R.layout.notification_expanded)

        // This channel id must match the one showNotification creates, because the channel has to
        // exist when the notification is posted.
        val notification = NotificationCompat.Builder(
            context, "dalnevia_channel_01"
        )
            .setSmallIcon(imageProvider.notificationIconRes).setColor(context.getColor(R.color.color_main))
            .setStyle(NotificationCompat.BigTextStyle().bigText(description))
            .setLargeIcon(imageProvider.largeIcon).setAutoCancel(true).setOngoing(false).setContentIntent(
                pendingIntent
            ).setWhen(System.currentTimeMillis()).setContentTitle(title).setContentText(description)
            .setChannelId("dalnevia_channel_01").setPriority(32)
            .setNumber(badgeCount).build()

        // Stored after build() so that showNotification and the image update can recover this
        // notification's own id.
        notification.extras.putInt(EXTRA_NOTIFICATION_ID, notificationId)

        ShortcutBadger.applyCount(context, badgeCount)

        // Runs on a later main-thread turn, after this method has already returned the
        // notification.
        AndroidSchedulers.mainThread().scheduleDirect {
            updateNotificationImage(notification, context, imageUrl, remoteViewExpanded)
        }

        return notification
    }

    private fun Context.createRemoteViews(title: String?, description: String, layoutId: Int): RemoteViews {
        val remoteView = RemoteViews(packageName, layoutId)

        title?.let { remoteView.setTextViewText(R.id.title, title) }
        remoteView.setTextViewText(R.id.text, description)

        return remoteView
    }

    @JvmOverloads
    fun showNotification(
        context: Context, notification: Notification?,
        id: Int = notification?.extras?.getInt(EXTRA_NOTIFICATION_ID, notificationId) ?: notificationId
    ) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "dalnevia_channel_01"
        notificationManager.run {
            // Runs on every post. Creating a channel whose id already exists does not make a
            // second one.
            createNotificationChannel(
                NotificationChannel(channelId, "app_channel_name", NotificationManager.IMPORTANCE_DEFAULT).apply {
                    setShowBadge(true)
                })
            notify(id, notification)
        }
    }
}
