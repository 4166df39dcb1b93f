/*
 * Holds the state of the call-quality rating screen: a star rating and notes collected from the
 * view and sent for the appointment read from saved state. The view calls setCallRate and setNotes
 * as the user edits, then onCallRateNextClick, which logs the stored rating and submits it through
 * SessionsRepository.sendCallFeedback. When the send's result callback runs, the video session is
 * released and the appointment is emitted on appointmentResult. Analytics events carry coach_id
 * only when the appointment and its coach are present.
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
import com.dalnevia.coaches.data.entity.body.FeedbackBody
import com.dalnevia.coaches.repo.SessionsRepository
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.utils.VideoSessionManager
import com.dalnevia.coaches.vm.BaseViewModel

class FeedbackCallViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {


    /**
     * Null when nothing was stored under appointment_key; then saving does nothing and analytics
     * events go out without coach_id.
     */
    private val appointment: Appointment? = savedStateHandle.get<Appointment>("appointment_key")

    /**
     * Starts at 0 with no notes, so pressing next before choosing stars sends a rating of 0.
     */
    private var rating = 0
    private var notes = ""

    private val mutableRate = MutableLiveData<Int>()
    val rate: LiveData<Int> = mutableRate

    private val appointmentEvent = SingleLiveEvent<Appointment>()
    val appointmentResult: LiveData<Appointment> = appointmentEvent

    init {
        analyticsManager.trackEvent("hum_coach_quality_rate") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
        }
    }

    fun onCallRateNextClick() {
        analyticsManager.trackEvent("hum_coach_quality_rate_next") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
            // Logs the rating last stored by setCallRate rather than a passed value, so the logged
            // and sent ratings match.
            putInt("number of stars", rating)
        }
        saveCallFeedback()
    }

    fun saveCallFeedback() {
        appointment?.let { appt ->
            val body = FeedbackBody(rating, notes)

            // Release and the appointment emission sit in the result callback, so the view is told
            // to move on only after the send's result arrives.
            launchWithErrorHandle({
                SessionsRepository.sendCallFeedback(appt.id, body)
            }, onResultCallback = {
                VideoSessionManager.release()
                appointmentEvent.value = appt
            })
        }
    }

    fun setNotes(callNotes: String) {
        this.notes = callNotes
    }

    fun setCallRate(stars: Int) {
        analyticsManager.trackEvent("hum_coach_quality_rate_value") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
            putInt("number of stars", stars)
        }
        this.rating = stars
        mutableRate.value = stars
    }

    companion object {
        fun produceFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            analyticsManager: AnalyticsManager
        ): AbstractSavedStateViewModelFactory {
            return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    return FeedbackCallViewModel(
                        handle,
                        analyticsManager
                    ) as T
                }
            }
        }
    }

}
