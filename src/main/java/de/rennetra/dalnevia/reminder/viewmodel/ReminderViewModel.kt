/*
 * Gives the UI access to saving and scheduling reminders. The saved Reminder lives in
 * Config.INSTANCE, and saving a new one replaces it while keeping the AlarmManager alarms in step.
 */
package de.rennetra.dalnevia.reminder.viewmodel

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import de.rennetra.dalnevia.Config
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.reminder.utils.ReminderScheduleUtils
import de.rennetra.dalnevia.reminder.views.reminder.Reminder
import de.rennetra.dalnevia.utils.CommonUtils

class ReminderViewModel: BaseViewModel() {

    /**
     * True only when CommonUtils.isHuaweiDevice returns true and Config's
     * isHuaweiProtectedDialogShown flag is still false.
     */
    fun canShowReminderPrompt(activity: Activity): Boolean =
        CommonUtils.isHuaweiDevice(activity) && !Config.INSTANCE.isHuaweiProtectedDialogShown

    fun areNotificationsEnabled(activity: Activity): Boolean =
        NotificationManagerCompat.from(activity).areNotificationsEnabled()

    fun getSavedReminder(): Reminder? = Config.INSTANCE.reminder

    /**
     * The old reminder's alarms are cancelled with its own days before Config is overwritten. A
     * disabled new reminder schedules nothing, so saving one leaves no alarms.
     */
    fun saveReminder(context: Context, reminder: Reminder) {
        Config.INSTANCE.reminder?.let {
            val oldSchedule = ReminderScheduleUtils(context, it)
            oldSchedule.cancelAllAlarms()
        }

        Config.INSTANCE.reminder = reminder
        val newSchedule = ReminderScheduleUtils(context, reminder)
        newSchedule.scheduleAllAlarms()
    }

    fun buildSummary(reminder: Reminder) {
        // The summary items are assembled but neither returned nor stored.
        val items = arrayListOf<String>()
        // For example, hour 8 and minute 5 give "08:05".
        val timeString = String.format("%02d:%02d", reminder.hour, reminder.minute)
        items.add(timeString)
        items.addAll(reminder.getDayStrings())
    }
}
