/*
 * Backs a coach-detail screen for a single coach read from saved navigation state. The coach is
 * published once at construction. The availability and back actions each log an analytics event
 * and then emit a one-shot event for navigation.
 */
package com.dalnevia.coaches.vm.booking

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class CoachDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Null if the arguments lack the "coach" key; the detail LiveData then never gets a value.
     */
    private val coach = savedStateHandle.get<Coach>("coach")

    private val coachData = MutableLiveData<Coach>()
    private val coachLiveData: LiveData<Coach> = coachData

    private val coachSelectedEvent = SingleLiveEvent<Coach>()
    val coachSelected: LiveData<Coach> = coachSelectedEvent

    private val closeEvent = SingleLiveEvent<Unit>()
    val close: LiveData<Unit> = closeEvent


    init {
        if (coach != null) {
            coachData.value = coach
        }
    }

    fun getCoachData() = coachLiveData

    fun onAvailabilitiesClick(){
        // The coach id is attached only when a coach exists, but the event is logged either way.
        analyticsManager.trackEvent("hum_coach_availability") {
            coach?.let { putInt("coach_id", it.id) }
        }

        // Without a coach the click is logged but no selection event fires, so nothing navigates.
        if (coach != null) {
            coachSelectedEvent.value = coach
        }
    }

    fun onBackPressed(){
        analyticsManager.trackEvent("hum_coach_details_back") {
            coach?.let { putInt("coach_id", it.id) }
        }

        // Emitted after logging, whether or not a coach was loaded.
        closeEvent.value = Unit
    }

    companion object{
        fun createFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            analyticsManager: AnalyticsManager
        ) = object : AbstractSavedStateViewModelFactory(
            owner,
            defaultArgs
        ) {
            // The supplied handle carries the "coach" argument; the unchecked cast assumes this
            // view model type was requested.
            override fun <T : ViewModel> create(
                key: String, modelClass: Class<T>, handle: SavedStateHandle
            ) = CoachDetailViewModel(handle, analyticsManager) as T
        }
    }
}
