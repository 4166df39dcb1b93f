/*
 * Holds the state of the manual mindfulness-logging form, which records only a minutes value.
 * setMinutes stores the text and recomputes saveEnabled. onSaveClicked range-checks the text: a
 * valid value logs an analytics event and starts a coroutine that posts the interactor's result to
 * saveState, and an invalid value posts a localized error message. Because minutes is lateinit,
 * calling onSaveClicked before any setMinutes throws.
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
import de.rennetra.dalnevia.progress.model.ManualActivityType
import de.rennetra.dalnevia.progress.model.MindfulManualTracking
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

class MindfulManualTrackingViewModel(
    private val progressInteractorInterface: ProgressInteractorInterface,
    private val resourceManagerInterface: ResourceManagerInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private lateinit var minutes: String

    val saveEnabled = SingleLiveEvent<Boolean>()
    val errorMessage = SingleLiveEvent<String>()
    val saveState = MutableLiveData<ScreenState<Boolean>>()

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
                            second = "mindfulness"
                        ),
                        Pair(
                            first = "minutes",
                            second = minutes
                        )
                    )
                )
            )
        )
    }

    @VisibleForTesting
    fun updateSaveEnabled() {
        // This uses isNotBlank where the exercise screen uses isNotEmpty, so whitespace-only text
        // such as "  " keeps saving disabled here. Non-numeric text like "ab" still enables saving
        // and is rejected on click.
        saveEnabled.value = ::minutes.isInitialized && minutes.isNotBlank()
    }

    @VisibleForTesting
    fun isValidMinutes(value: String): Boolean {
        // Same 1..1000 bounds as the exercise screen; non-numeric text returns false.
        return value.toIntOrNull()?.let { it in 1..1000 } ?: false
    }

    fun doSaveManualTracking() {
        launchCoroutine({
            // A true result posts Success(true), and false posts an Error with an empty message
            // and the default error code. saveState is also handed to the base launcher.
            progressInteractorInterface.saveMindfulManualTracking(buildMindfulTracking()).collect {
                if (it)
                    saveState.value = ScreenState.Success(it)
                else
                    saveState.value = ScreenState.Error("", HThrowable.ErrorCode.DEFAULT)
            }
        }, saveState)
    }

    @VisibleForTesting
    fun buildMindfulTracking(): MindfulManualTracking {
        // The arguments are positional: the MINDFULNESS constant's name string, then the minutes
        // text exactly as entered, unparsed.
        return MindfulManualTracking(
            ManualActivityType.MINDFULNESS.name,
            minutes
        )
    }

    fun showErrorMessage() {
        errorMessage.value = resourceManagerInterface.getString(R.string.css_manual_activity_error)
    }

    fun onSaveClicked() {
        // The event is logged before the save starts. For example, "15" passes, logs and saves,
        // while "1001" only shows the error message.
        if (isValidMinutes(minutes)) {
            logSaveEvent()
            doSaveManualTracking()
        } else {
            showErrorMessage()
        }
    }
}
