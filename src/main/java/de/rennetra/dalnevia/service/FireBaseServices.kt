/*
 * Turns each incoming push message into a system notification that opens DashboardActivity. Title,
 * text, icon and badge come from the notification payload when it is present, and otherwise from
 * the data map. The id and link are always read from the data map and passed to the dashboard as
 * intent extras. A message without text shows nothing.
 */
package de.rennetra.dalnevia.service

import android.content.Intent

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.utils.NotificationsManager
import de.rennetra.dalnevia.utils.PushNotificationImageInterface

import org.koin.android.ext.android.inject

class FireBaseServices : FirebaseMessagingService() {
    companion object {
        private const val ARG_TITLE_ID = "titleId"
        private const val ARG_MESSAGE = "message"
        private const val ARG_ICON = "icon"
        private const val ARG_BADGE = "badge"
        private const val ARG_LINK_TO = "linkTo"
        /**
         * Also used as the extra names on the dashboard intent, so the activity reads the same
         * keys that the payload uses.
         */
        private const val ARG_ID = "id"
    }

    private val pushNotificationImage: PushNotificationImageInterface by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var titleId: String?
        var message: String?
        var icon: String?
        var badge: Int
        // A notification payload carries no icon here, and its badge is 0.
        if (remoteMessage.notification != null) {
            message = remoteMessage.notification!!.body
            titleId = remoteMessage.notification!!.title
            icon = null
            badge = 0
        } else {
            remoteMessage.data.let { data ->
                titleId = data[ARG_TITLE_ID]
                message = data[ARG_MESSAGE]
                icon = data[ARG_ICON]
                // A missing badge key defaults to 1, so "5" gives 5 and an absent key gives 1.
                badge = data[ARG_BADGE]?.toInt() ?: 1
            }
        }
        // Read outside both branches, so messages with a notification payload still carry their id
        // and link.
        val id = remoteMessage.data[ARG_ID]
        val linkTo = remoteMessage.data[ARG_LINK_TO]
        val dashboardIntent = buildDashboardIntent(link = linkTo, id = id)
        // When message is null, no notification is built or shown.
        message?.let {
            val notification = NotificationsManager.buildNotification(
                context = applicationContext,
                title = titleId,
                description = it,
                imageUrl = icon,
                badgeCount = badge,
                intent = dashboardIntent,
                imageProvider = pushNotificationImage
            )
            NotificationsManager.showNotification(applicationContext, notification)
        }
    }

    override fun onNewToken(token: String) {
    }

    private fun buildDashboardIntent(link: String?, id: String?) = Intent(
        applicationContext,
        DashboardActivity::class.java
    ).apply {
        // Each extra is added only when it is non-null, so the activity sees an absent extra
        // rather than null.
        link?.let {
            this@apply.putExtra(ARG_LINK_TO, it) }
        id?.let {
            putExtra(ARG_ID, it)
        }
    }
}
