/*
 * Drives a booking-details screen for one coach and session read from saved navigation state. Init
 * publishes the coach–session pair and the coach's area tags. Each toggleAreaTag call then edits
 * the selection, republishes the tag list with fresh check flags and recomputes whether booking is
 * allowed. Close and submit go out as one-shot events, and close logs analytics first.
 */
package com.dalnevia.coaches.vm.booking

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dalnevia.coaches.data.entity.AppointmentDetailsData
import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.data.entity.Session
import com.dalnevia.coaches.utils.AnalyticsManager
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class BookingDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Null when the arguments lack this key; later uses tolerate that.
     */
    private val coach = savedStateHandle.get<Coach>("coach")
    private val session = savedStateHandle.get<Session>("session")
    /**
     * The tags the user picked, matched by id; this list, not the checked flags, is what gets
     * submitted.
     */
    private val selectedAreaTags = mutableListOf<AreaTag>()
    private val areaTags = mutableListOf<AreaTag>()
    // Booking is allowed only when the number of selected tags lies in this range
    private val tagCountRange = 1..3

    private val coachSessionData = MutableLiveData<Pair<Coach, Session>>()
    val coachSession: LiveData<Pair<Coach, Session>> = coachSessionData

    private val areaTagsData = MutableLiveData<List<AreaTag>>()
    private val areaTagsLiveData: LiveData<List<AreaTag>> = areaTagsData

    private val appointmentDetailsEvent = SingleLiveEvent<AppointmentDetailsData>()
    val appointmentDetails: LiveData<AppointmentDetailsData> = appointmentDetailsEvent

    private val closeEvent = SingleLiveEvent<Unit>()
    val close: LiveData<Unit> = closeEvent

    private val canBookData = MutableLiveData<Boolean>()
    val canBook: LiveData<Boolean> = canBookData

    fun getAreaTags() = areaTagsLiveData

    init {
        // Both values must exist; with either missing, the tag list stays unset and canBook starts
        // false.
        if (session != null && coach != null) {
            coachSessionData.value = Pair(coach, session)
            areaTags.addAll(coach.areaTags ?: arrayListOf())
            showAreaTagItems(coach.areaTags ?: arrayListOf())
        }
        // Nothing is selected yet, so 0 lies outside 1..3 and booking starts disabled.
        canBookData.value = selectedAreaTags.size in tagCountRange
    }

    fun onAdditionalNotesFocused(){
        analyticsManager.trackEvent("hum_coach_aditional_notes") {
            coach?.let { putInt("coach_id", it.id) }
        }
    }

    fun onCloseClick() {
        analyticsManager.trackEvent("hum_coach_booking_cancel") {
            coach?.let { putInt("coach_id", it.id) }
        }
        closeEvent.value = Unit
    }

    fun toggleAreaTag(areaTag: AreaTag) {
        var isFound = false
        // Matching by id lets a rebuilt AreaTag from the rendered list deselect its stored
        // counterpart; break is needed because removeAt shifts later indices.
        for (i in 0 until selectedAreaTags.size) {
            if (selectedAreaTags[i].id == areaTag.id) {
                isFound = true
                selectedAreaTags.removeAt(i)
                break
            }
        }
        if (isFound) {
            showAreaTagItems(areaTags.toList())
            canBookData.value = selectedAreaTags.size in tagCountRange
            return
        }
        // Example: with three tags selected, a fourth gives size 4, outside 1..3, so canBook turns
        // false until one is removed.
        selectedAreaTags.add(areaTag)
        showAreaTagItems(areaTags.toList())
        canBookData.value = selectedAreaTags.size in tagCountRange
    }

    fun submitBooking(additionalNotes: String?) {
        // Sends the current selection as it stands; this method does not check canBook itself.
        val data = AppointmentDetailsData(coach, session, selectedAreaTags, additionalNotes)
        appointmentDetailsEvent.value = data
    }

    private fun showAreaTagItems(tags: List<AreaTag>) {
        // Builds new items instead of changing the originals, sorts by title (so "Focus" lists
        // before "Sleep") and sets isChecked from selectedAreaTags by id.
        val items = tags.sortedBy { it.title }.map {
            AreaTag(
                id = it.id,
                title = it.title,
                isChecked = selectedAreaTags.any { item -> item.id == it.id }
            )
        }
        areaTagsData.value = items
    }

    companion object {
        fun createFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            analyticsManager: AnalyticsManager
        ) = object : AbstractSavedStateViewModelFactory(
            owner,
            defaultArgs
        ) {
            // The handle comes from this factory, seeded from defaultArgs or restored state, and
            // holds the "coach" and "session" keys; the unchecked cast assumes this view model
            // type was requested.
            override fun <T : ViewModel> create(
                key: String, modelClass: Class<T>, handle: SavedStateHandle
            ) = BookingDetailsViewModel(handle, analyticsManager) as T
        }
    }

}
