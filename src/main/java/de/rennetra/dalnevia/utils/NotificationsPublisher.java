/*
 * Receives a broadcast carrying a Notification and its id, and shows it through
 * NotificationsManager while WakeLocker holds a wake lock.
 */
package de.rennetra.dalnevia.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class NotificationsPublisher extends WakefulBroadcastReceiver
{
    public static String NOTIFICATION_ID_EXTRA = "notification-id";
    public static String NOTIFICATION_EXTRA = "notification";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        WakeLocker.acquire(context);

        // A missing id extra falls back to 0 and a missing notification extra yields null; both
        // are passed on unchanged.
        NotificationsManager.INSTANCE.showNotification(context, (Notification) intent.getParcelableExtra(NOTIFICATION_EXTRA), intent.getIntExtra(NOTIFICATION_ID_EXTRA, 0));

        WakeLocker.release();
    }
}
