/*
 * Holds the state of the final booking confirmation screen. The session and email come from the
 * SavedStateHandle and are published together once, only when both are present. Tapping the got-it
 * button records a finish analytics event and fires a one-shot finish event. The companion factory
 * builds the view model with the handle and the analytics manager.
 */
package com.dalnevia.coaches.vm.booking

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class BookingConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Both reads may give null, and a missing value leaves sessionAndEmail without a value.
     */
    private val session = savedStateHandle.get<Session>("session")
    private val email = savedStateHandle.get<String?>("email")


    private val sessionAndEmailMutable = MutableLiveData<Pair<Session, String>>()
    val sessionAndEmail: LiveData<Pair<Session, String>> = sessionAndEmailMutable
    private val finishEventMutable = SingleLiveEvent<Unit?>()
    val finishEvent: LiveData<Unit?> = finishEventMutable

    init {
        // Uses setValue directly, so the pair is already set when the first observer attaches.
        session?.let { s ->
            email?.let { e ->
                sessionAndEmailMutable.value = Pair(s, e)
            }
        }
    }

    fun onGotItButtonClick() {
        analyticsManager.trackEvent("hum_coach_booking_finish") {
            // coach_id is added only when the session and its coachId are both non-null.
            session?.coachId?.let { putInt("coach_id", it) }
        }
        finishEventMutable.value = Unit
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
                    // Ignores key and modelClass and returns this view model through an unchecked
                    // cast to T.
                    return BookingConfirmViewModel(handle, analyticsManager) as T
                }
            }
        }
    }
}
