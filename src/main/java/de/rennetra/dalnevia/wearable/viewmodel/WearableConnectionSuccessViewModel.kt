/*
 * Builds the content of the screen shown after a tracker connects, and signals when that screen
 * should close. The constructor fills uiData from resources straight away, so the screen has
 * content on its first read. onGotItClicked records an analytics event and then raises
 * dismissEvent.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import ch.css.active365.R

import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.model.WearableConnectionSuccessUIData

class WearableConnectionSuccessViewModel(
    private val resourceManagerInterface: ResourceManagerInterface,
    private val trackerManagerInterface: TrackerManagerInterface
) : BaseViewModel() {

    /**
     * Null only until init runs populateUiData. After that it holds the icon, title, description
     * and button label, in that order.
     */
    val uiData: MutableState<WearableConnectionSuccessUIData?> = mutableStateOf(null)
    val dismissEvent = SingleLiveEvent<Boolean>()

    init {
        populateUiData()
    }

    fun onGotItClicked() {
        trackConfirmation()
        dismissEvent.value = true
    }

    fun populateUiData() {
        val icon =
            resourceManagerInterface.getDrawable(R.drawable.ic_tracker_connection_success)
        val title: String =
            resourceManagerInterface.getFormattedString(R.string.activity_tracking_success_title)
        val description: String =
            resourceManagerInterface.getFormattedString(
                R.string.activity_tracking_success_descr_android,
                "SampleApp"
            )
        val confirm: String = resourceManagerInterface.getFormattedString(R.string.got_it)
        uiData.value = WearableConnectionSuccessUIData(
            icon,
            title,
            description,
            confirm
        )
    }

    fun trackConfirmation() {
        // The returned subscription is added to the base class's disposables.
        disposables.add(trackerManagerInterface.track(FirebaseEventNameEnum.HumTrackerConnectedConfirmation.eventName))
    }
}
