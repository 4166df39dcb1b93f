/*
 * Backs the add-programme screen by publishing a programme and the result of assigning it through
 * two LiveData streams of ScreenState, replacing the stored reminder together with its alarms, and
 * sending analytics events. Every network and tracking call returns a disposable that goes into
 * the base class's disposables collection. assignProgramme posts Loading when subscribed, then
 * either tracks the addition and posts the programme title as Success, or posts an Error with the
 * throwable's message.
 */
package de.rennetra.dalnevia.search.viewmodel

import android.app.Activity
import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.Config
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.reminder.utils.ReminderScheduleUtils
import de.rennetra.dalnevia.reminder.views.reminder.Reminder
import de.rennetra.dalnevia.search.model.Programme
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.utils.ScreenState

class AddProgrammeViewModel(private val searchInteractor: SearchInteractorInterface,
                            private val trackerManager: TrackerManagerInterface) : BaseViewModel() {

    private val _programmeState = MutableLiveData<ScreenState<Programme>>()
    val programmeState: LiveData<ScreenState<Programme>> get() = _programmeState
    private val _assignmentState = MutableLiveData<ScreenState<String>>()
    val assignmentState: LiveData<ScreenState<String>> get() = _assignmentState

    fun areNotificationsEnabled(activity: Activity): Boolean {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled()
    }

    fun saveReminder(context: Context, reminder: Reminder) {
        // The previous reminder's alarms are cancelled before the new reminder is stored, so they
        // don't stay scheduled next to the new ones; with no stored reminder this step is skipped.
        Config.INSTANCE.reminder?.let {
            ReminderScheduleUtils(context, it).cancelAllAlarms()
        }
        // The new reminder is stored in the shared config before its alarms are scheduled.
        Config.INSTANCE.reminder = reminder
        ReminderScheduleUtils(context, reminder).scheduleAllAlarms()
    }

    fun publishProgramme(programme: Programme?) {
        // A null programme produces an Error with a fixed message instead of Success, so observers
        // get a state in both cases.
        programme?.let { _programmeState.setValue(ScreenState.Success(it)) } ?: run {
            _programmeState.setValue(ScreenState.Error("Can not parse"))
        }
    }

    fun canShowReminderPrompt(activity: Activity): Boolean {
        // True only when the device check passes and the config flag shows the protected dialog
        // has not yet been shown.
        return CommonUtils.isHuaweiDevice(activity) && !Config.INSTANCE.isHuaweiProtectedDialogShown
    }

    //region BI
    fun trackDefaultEvent() {
        // Sends an event with no parameters.
        disposables.add(trackerManager.track("nbci4z"))
    }

    fun trackProgrammeAdded(programmeId: Int, section: String) {
        disposables.add(trackerManager.track(
            FirebaseEventNameEnum.ProgramAdded.eventName, BIParameter(
                paramsPair = listOf(
                    Pair("program_id", programmeId.toString()),
                    Pair("section", section)
                )
            )
        ))
    }

    fun buildReminderParams(reminder: Reminder) {
        val params = mutableListOf<String>()
        val time = String.format("%02d:%02d", reminder.hour, reminder.minute)
        params.add(time)
        params.addAll(reminder.getDayStrings())
    }

    fun trackReminderToggle(isOn: Boolean) {
        // The tracker receives the boolean as the string "yes" or "no".
        val toggleState = if (isOn) "yes" else "no"
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.REMINDER_TOGGLE.eventName, BIParameter(
                    paramsPair = listOf(
                        Pair("toggle_on", toggleState)
                    )
                )
            )
        )
    }

    fun trackReminderSave(isToggleOn: Boolean, selectedHour: Int, selectedMinute: Int, days: ArrayList<Int>) {
        val toggleState = if (isToggleOn) "yes" else "no"
        // Days are joined with commas, so [1, 3, 5] becomes "1,3,5", and the time is not
        // zero-padded, so hour 9 and minute 5 give "9:5".
        val daysParam = days.joinToString(",")
        val timeParam = "$selectedHour:$selectedMinute"

        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.REMINDER_SAVE.eventName, BIParameter(
                    paramsPair = listOf(
                        Pair("toggle_on", toggleState),
                        Pair("time", timeParam),
                        Pair("repeat_day", daysParam),
                    )
                )
            )
        )
    }
    //endregion

    //region API
    fun assignProgramme(programme: Programme, isRecommendation: Boolean) {
        // Loading is posted on subscription, before the request returns.
        disposables.add(
            searchInteractor.assignProgramme(programme.id)
                .doOnSubscribe { _assignmentState.setValue(ScreenState.Loading) }
                .subscribe(
                    {
                        // The section parameter tells recommendations apart from every other entry
                        // point.
                        if (isRecommendation) {
                            trackProgrammeAdded(programme.id, "recommendation")
                        } else {
                            trackProgrammeAdded(programme.id, "other")
                        }
                        // Success carries only the programme title, not the programme. On error an
                        // empty string is posted when the throwable has no message.
                        _assignmentState.setValue(ScreenState.Success(programme.title))
                    },
                    { _assignmentState.setValue(ScreenState.Error(it.localizedMessage ?: "")) })
        )
    }
    //endregion
}
