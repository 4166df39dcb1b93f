/*
 * Schedules and cancels weekly reminder notifications for one Reminder, with one alarm per
 * selected weekday. For each day, scheduleAlarm finds the next time that weekday reaches the
 * reminder's hour and minute, builds the notification and registers a weekly repeating broadcast
 * to NotificationsPublisher. cancelAlarm rebuilds the same per-day broadcast PendingIntent and
 * removes it from AlarmManager. The weekday number is both the request code and the notification
 * id extra, so each day's alarm can be replaced or cancelled on its own.
 */
package de.rennetra.dalnevia.reminder.utils

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import ch.css.active365.R
import de.rennetra.dalnevia.dashboard.DashboardActivity
import de.rennetra.dalnevia.reminder.views.reminder.Reminder
import de.rennetra.dalnevia.utils.NotificationsPublisher
import de.rennetra.dalnevia.utils.getPhrase
import java.util.Calendar

class ReminderScheduleUtils(
    val context: Context,
    val reminder: Reminder
) {

    val channelId = "dalnevia_channel_01"

    /**
     * A disabled reminder, or one with no days, schedules nothing; otherwise there is one alarm
     * per entry in daysOfWeek.
     */
    fun scheduleAllAlarms() {
        if (reminder.enabled && reminder.daysOfWeek.isNotEmpty()) {
            reminder.daysOfWeek.forEach { day ->
                scheduleAlarm(day)
            }
        }
    }

    fun scheduleAlarm(day: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = reminder.hour
        calendar[Calendar.MINUTE] = reminder.minute
        // Setting DAY_OF_WEEK keeps the calendar inside the current week, so the result may lie in
        // the past. For example, on a Wednesday, asking for Monday 18:00 gives the Monday just
        // gone.
        calendar[Calendar.DAY_OF_WEEK] = day

        // For example, at Wednesday 19:00 a Wednesday 18:00 reminder lies an hour back, so the
        // first alarm becomes next Wednesday 18:00.
        if (System.currentTimeMillis() >= calendar.timeInMillis) {
            // the day/time has already passed this week so add a week to it
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notificationIntent = Intent(context, NotificationsPublisher::class.java)
            .apply {
                putExtra(NotificationsPublisher.NOTIFICATION_ID_EXTRA, day)
                // The whole Notification is built now and carried as a Parcelable extra, so its
                // texts are fixed when the alarm is scheduled.
                putExtra(NotificationsPublisher.NOTIFICATION_EXTRA, buildNotification())
            }
        // Request code day keeps one PendingIntent per weekday, and FLAG_UPDATE_CURRENT replaces
        // the extras of an existing one. On Android 12 and later a mutability flag must be given.
        val pendingIntent = PendingIntent.getBroadcast(
            context, day, notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY * 7,
            pendingIntent
        )
    }

    /**
     * Cancels the days listed in this reminder whether it is enabled or not, so it needs the
     * reminder the alarms were scheduled with.
     */
    fun cancelAllAlarms(){
        if (reminder.daysOfWeek.isNotEmpty()) {
            reminder.daysOfWeek.forEach { day ->
                cancelAlarm(day)
            }
        }
    }

    fun cancelAlarm(day: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = reminder.hour
        calendar[Calendar.MINUTE] = reminder.minute
        calendar[Calendar.DAY_OF_WEEK] = day

        if (System.currentTimeMillis() >= calendar.timeInMillis) {
            // the day/time has already passed this week so add a week to it
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notificationIntent = Intent(context, NotificationsPublisher::class.java)
        // Intent matching ignores extras, so the same receiver class plus the same request code
        // day finds the PendingIntent that scheduleAlarm registered.
        val pendingIntent = PendingIntent.getBroadcast(
            context, day, notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        // cancel the alarm
        alarmManager.cancel(pendingIntent)
    }

    fun buildNotification(): Notification {
        val intent = Intent(context, DashboardActivity::class.java).apply {
            putExtra("FROM_REMINDER", true)
        }
        // All weekday notifications share request code 1 and therefore one activity PendingIntent,
        // which FLAG_UPDATE_CURRENT updates in place.
        val pendingIntent = PendingIntent.getActivity(
            context, 1, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setAutoCancel(true)
            .setContentTitle(context.getPhrase(R.string.get_healthy_now))
            .setContentText(context.getPhrase(R.string.everything_else_can_wair))
            .setContentIntent(pendingIntent)
        return builder.build()
    }

}
