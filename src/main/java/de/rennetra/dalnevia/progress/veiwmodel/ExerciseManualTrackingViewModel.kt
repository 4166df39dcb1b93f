/*
 * Holds the state of a manual exercise-logging form. The screen feeds the minutes text and an
 * intensity name through the setters, and each setter recomputes whether saving is enabled. On
 * save, the minutes text is range-checked. A valid value sends an analytics event and then starts
 * a coroutine that posts the interactor's result to saveState; an invalid value posts a localized
 * error message. Both fields are lateinit, so onSaveClicked throws unless setMinutes ran first,
 * and a valid save also needs setIntensityType because the event and request read it.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData

import ch.css.active365.R
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.progress.model.ExerciseManualTracking
import de.rennetra.dalnevia.progress.model.IntenseLevelType
import de.rennetra.dalnevia.progress.model.ManualActivityType
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

import java.util.Locale

class ExerciseManualTrackingViewModel(
    private val progressInteractorInterface: ProgressInteractorInterface,
    private val resourceManagerInterface: ResourceManagerInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private lateinit var minutes: String
    private lateinit var intensiveType: IntenseLevelType

    val saveEnabled = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val saveState = MutableLiveData<ScreenState<Boolean>>()

    fun setIntensityType(type: String?) {
        // The name is upper-cased with Locale.ROOT before the enum lookup. A null argument fails
        // at the not-null assertion and an unknown name fails in valueOf; the catch turns both
        // into HIGH, so this setter always leaves intensiveType initialized.
        this.intensiveType = try {
            IntenseLevelType.valueOf(type!!.uppercase(Locale.ROOT))
        } catch (e: Throwable) { IntenseLevelType.HIGH } ?: IntenseLevelType.HIGH
        updateSaveEnabled()
    }

    fun setMinutes(value: String) {
        minutes = value
        updateSaveEnabled()
    }

    private fun logSaveEvent() {
        disposables.add(
            trackerManager.track(
                eventName = FirebaseEventNameEnum.HumManualLoggingSave.eventName,
                event = BIParameter(
                    paramsPair = listOf<Pair<String, String>>(
                        Pair(
                            first = "activity_type",
                            second = "exercise"
                        ),
                        Pair(
                            first = "minutes",
                            second = minutes
                        ),
                        Pair(
                            first = "intensity",
                            second = intensiveType.name
                        )
                    )
                )
            )
        )
    }

    @VisibleForTesting
    fun updateSaveEnabled() {
        // The isInitialized checks keep this from throwing before both setters have run. Only
        // emptiness is checked here, so text like "abc" still enables saving and is then rejected
        // by isValidMinutes on click.
        saveEnabled.value = ::minutes.isInitialized && minutes.isNotEmpty() && ::intensiveType.isInitialized
    }

    @VisibleForTesting
    fun isValidMinutes(value: String): Boolean {
        // Non-numeric or empty text returns false; "0" and "1001" are rejected, "1" and "1000"
        // pass.
        return value.toIntOrNull()?.let { it in 1..1000 } ?: false
    }

    @VisibleForTesting
    fun doSaveManualTracking() {
        launchCoroutine({
            progressInteractorInterface.saveManualTracking(buildManualTracking()).collect {
                // A true result posts Success(true). A false result posts an Error with an empty
                // message and the default error code.
                if (it) {
                    saveState.value = ScreenState.Success(it)
                } else {
                    saveState.value = ScreenState.Error(
                        "",
                        HThrowable.ErrorCode.DEFAULT
                    )
                }
            }
        }, saveState)
    }

    @VisibleForTesting
    fun buildManualTracking(): ExerciseManualTracking {
        // activityName receives the constant's name string, not the enum, while minutes is passed
        // as the raw text, unparsed.
        return ExerciseManualTracking(
            activityName = ManualActivityType.PHYSICAL.name,
            minutes = minutes,
            intenseLevel = intensiveType
        )
    }

    fun showErrorMessage() {
        errorMessage.value = resourceManagerInterface.getString(R.string.css_manual_activity_error)
    }

    fun onSaveClicked() {
        // The event is logged before the save starts, so it is sent even if the save later emits
        // false. For example, "30" logs and saves, while "0" only shows the error message.
        if (isValidMinutes(minutes)) {
            logSaveEvent()
            doSaveManualTracking()
        } else {
            showErrorMessage()
        }
    }
}
