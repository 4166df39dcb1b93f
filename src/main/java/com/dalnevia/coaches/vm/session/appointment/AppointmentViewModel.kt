/*
 * Backs an appointment detail screen. The appointment is read once from saved state under
 * "appointment_key" and, if present, is published to appointmentData during init. Each click
 * handler logs an analytics event, adding coach_id when the appointment has a coach. It then fires
 * a one-shot event for the screen to act on: join and cancel fire only when an appointment exists,
 * while back always fires. produceFactory returns a saved-state factory so that the handle and the
 * analytics manager reach the constructor.
 */
package com.dalnevia.coaches.vm.session.appointment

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

class AppointmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsManager
) : BaseViewModel() {

    private val appointment: Appointment? = savedStateHandle.get("appointment_key")

    private val mutableAppointmentData = MutableLiveData<Appointment>()
    val appointmentData: LiveData<Appointment> = mutableAppointmentData

    private val joinEvent = SingleLiveEvent<Appointment>()
    val joinClicks: LiveData<Appointment> = joinEvent

    private val cancelClickEvent = SingleLiveEvent<Appointment>()
    val cancelClicks: LiveData<Appointment> = cancelClickEvent

    private val backEvent = SingleLiveEvent<Unit>()
    val backClicks: LiveData<Unit> = backEvent

    init {
        // With no appointment in saved state, appointmentData never receives a value and its
        // observers get nothing.
        appointment?.let { mutableAppointmentData.value = it }
    }

    fun onJoinClick() {
        analytics.trackEvent("hum_coach_join_now") {
            putString("section", "Appointment detail view")
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
        }
        // The event carries the appointment itself, so the observer does not need to read
        // appointmentData.
        appointment?.let { joinEvent.value = it }
    }

    fun onCancelClick() {
        analytics.trackEvent("hum_coach_cancel_session") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
        }
        appointment?.let { cancelClickEvent.value = it }
    }

    fun onBackPressed() {
        analytics.trackEvent("hum_coach_appointment_back") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
        }
        // Unlike join and cancel, this fires even when no appointment was passed in.
        backEvent.value = Unit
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
                    // The factory builds this class whatever modelClass asks for, so the cast only
                    // holds when it is requested for AppointmentViewModel.
                    return AppointmentViewModel(handle, analyticsManager) as T
                }
            }
        }
    }
}
