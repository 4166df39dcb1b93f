/*
 * Backs the cancel-confirmation screen for one appointment. The appointment is read from saved
 * state under "appointment_key" and published to appointmentData. On confirm, the view model logs
 * an analytics event and asks SessionsRepository to cancel the appointment by its id through
 * launchWithErrorHandle. The one-shot cancel event then tells the screen to move on.
 * produceFactory supplies the saved-state handle and the analytics manager to the constructor.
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
import com.dalnevia.coaches.repo.SessionsRepository
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class CancelAppointmentViewModel(
    savedStateHandle: SavedStateHandle,
    private val analytics: AnalyticsManager
) : BaseViewModel() {

    private val appointment: Appointment? = savedStateHandle.get("appointment_key")

    private val mutableAppointmentData = MutableLiveData<Appointment>()
    val appointmentData: LiveData<Appointment> = mutableAppointmentData

    private val cancelEvent = SingleLiveEvent<Unit>()
    val cancelClicks: LiveData<Unit> = cancelEvent

    init {
        // With no appointment, appointmentData stays empty and confirming does nothing beyond
        // logging.
        appointment?.let { mutableAppointmentData.value = it }
    }

    fun onConfirmCancelClick() {
        // Analytics is recorded before the request, so it is logged even when the cancellation
        // later fails.
        analytics.trackEvent("hum_coach_cancel_confirmation") {
            appointment?.coach?.let {
                putInt("coach_id", it.id)
            }
        }
        // The cancel event is emitted only after the repository request succeeds through
        // launchWithErrorHandle; with no appointment nothing is sent.
        appointment?.let {
            // Only the id is taken into the request block.
            val id = it.id
            launchWithErrorHandle({
                SessionsRepository.cancelAppointment(id)
            }) {
                cancelEvent.value = Unit
            }
        }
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
                    // The cast holds only when this factory is asked for
                    // CancelAppointmentViewModel, since it ignores modelClass.
                    return CancelAppointmentViewModel(handle, analyticsManager) as T
                }
            }
        }
    }
}
