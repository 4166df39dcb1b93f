/*
 * Backs the screen shown after feedback. The appointment is read from saved state once, at
 * construction, and the coach's name is published from it. A tap on finish logs an analytics event
 * and then raises the finish signal. The companion factory supplies the SavedStateHandle, so the
 * appointment has to arrive under the key read below.
 */
package com.dalnevia.coaches.vm.session.feedback

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dalnevia.coaches.data.entity.Appointment
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class FeedbackThanksViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsManager
) :
    BaseViewModel() {

    private val mutableCoachName = MutableLiveData<String>()
    val coachName: LiveData<String> = mutableCoachName

    private val finishEvent = SingleLiveEvent<Unit>()
    val finish: LiveData<Unit> = finishEvent

    /**
     * Null when nothing is stored under this key, in which case every coach-related step below is
     * skipped.
     */
    private val appointment: Appointment? = savedStateHandle["appointment_key"]

    init {
        // If the appointment, its coach or the name is null, coachName never gets a value and its
        // observers receive nothing.
        appointment?.coach?.name?.let { mutableCoachName.value = it }
    }

    fun onFinishClick() {
        // The event is logged even without a coach, and coach_id is added only when a coach
        // exists.
        analytics.trackEvent("hum_coach_feedback_finish") {
            appointment?.coach?.let { coach -> putInt("coach_id", coach.id) }
        }
        // Raised after the analytics call, so the event is recorded before observers react to
        // finishing.
        finishEvent.value = Unit
    }

    companion object {

        fun produceFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            analytics: AnalyticsManager
        ): AbstractSavedStateViewModelFactory {
            // The base factory seeds the handle with defaultArgs, which is how appointment_key can
            // reach the view model.
            return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    @Suppress("UNCHECKED_CAST")
                    return FeedbackThanksViewModel(handle, analytics) as T
                }
            }
        }
    }
}
