/*
 * Backs the coach-experience rating screen, collecting a star rating and notes for the appointment
 * read from saved state and sending them through SessionsRepository.sendCoachFeedback. The view
 * pushes input via setCoachRate and setNotes, then calls onCoachRateNextClick, which logs the
 * stored rating and saves; in the send's result callback the video session is released and the
 * appointment is emitted on appointmentResult. A separate rejoin path logs its event and fires
 * submitResult without sending feedback or releasing the session.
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

class FeedbackCoachViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {


    /**
     * Null if appointment_key is absent, in which case saveCoachFeedback does nothing and
     * appointmentResult never fires.
     */
    private val appointment: Appointment? = savedStateHandle.get<Appointment>("appointment_key")

    private var rating = 0
    private var notes = ""

    private val mutableRate = MutableLiveData<Int>()
    val rate: LiveData<Int> = mutableRate

    /**
     * Carries no data; observers react only to the fact that rejoin was tapped.
     */
    private val submitEvent = SingleLiveEvent<Unit>()
    val submitResult: LiveData<Unit> = submitEvent

    private val appointmentEvent = SingleLiveEvent<Appointment>()
    val appointmentResult: LiveData<Appointment> = appointmentEvent

    init {
        analyticsManager.trackEvent("hum_coach_exp_rate") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
        }
    }

    fun onCoachRateNextClick() {
        analyticsManager.trackEvent("hum_coach_exp_rate_next") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
            putInt("number of stars", rating)
        }
        saveCoachFeedback()
    }

    fun rejoinClick() {
        analyticsManager.trackEvent("hum_coach_exp_rejoin") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
        }
        // The video session is not released here and no feedback is sent, unlike the save path.
        submitEvent.value = Unit

    }

    fun saveCoachFeedback() {
        appointment?.let { appt ->
            val body = FeedbackBody(rating, notes)
            launchWithErrorHandle({
                SessionsRepository.sendCoachFeedback(appt.id, body)
            }, onResultCallback = {
                VideoSessionManager.release()
                appointmentEvent.value = appt
            })
        }
    }

    fun setNotes(coachNotes: String) {
        this.notes = coachNotes
    }

    fun setCoachRate(stars: Int) {
        analyticsManager.trackEvent("hum_coach_exp_rate_value") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
            putInt("number of stars", stars)
        }
        // Kept in rating for the later save and mirrored to rate so the view can redraw the stars;
        // e.g. setCoachRate(4) followed by next sends FeedbackBody(4, notes).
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
                    // Builds the view model from the handle the factory supplies, so
                    // appointment_key is read from the owner's saved state or from defaultArgs.
                    return FeedbackCoachViewModel(
                        handle,
                        analyticsManager
                    ) as T
                }
            }
        }
    }

}
