/*
 * Supplies the screen shown after a tracker is disconnected and turns its two buttons into UI
 * events. buildSuccessUi assembles the icon, texts and both button labels from resources and
 * returns them. uiEvent carries Close or EnableTracker when the user taps a button.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import ch.css.active365.R

import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.base.SingleLiveEvent
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.model.WearableDisconnectSuccessUI

class WearableDisconnectSuccessViewModel(
    private val resourceManager: ResourceManagerInterface,
    private val trackerManagerInterface: TrackerManagerInterface
) : BaseViewModel() {

    val uiEvent = SingleLiveEvent<WearableDisconnectSuccessUI>()

    init {
        buildSuccessUi()
    }

    /**
     * Each call reads the resources again and returns a new model. The enable label goes into
     * trackButtonTile and the got-it label into buttonTitle.
     */
    fun buildSuccessUi(): WearableDisconnectSuccessUI.WearableDisconnectSuccess {
        val icon =
            resourceManager.getDrawable(R.drawable.ic_disconnect_success)
        val title: String = resourceManager.getFormattedString(R.string.successfully_disconnected)
        val description: String =
            resourceManager.getFormattedString(R.string.successfully_disconnected_descr)
        val enableButtonTitle: String =
            resourceManager.getFormattedString(R.string.activity_tracking_enable_button)
        val closeButtonTitle: String = resourceManager.getFormattedString(R.string.got_it)
        return WearableDisconnectSuccessUI.WearableDisconnectSuccess(
            icon = icon,
            title = title,
            description = description,
            trackButtonTile = enableButtonTitle,
            buttonTitle = closeButtonTitle
        )
    }

    /**
     * Only closing records an analytics event. Enabling the tracker sends its UI event without
     * tracking.
     */
    fun onClose() {
        trackConfirmation()
        uiEvent.value = WearableDisconnectSuccessUI.Close
    }

    fun onEnableTrackerClicked() {
        uiEvent.value = WearableDisconnectSuccessUI.EnableTracker
    }

    fun trackConfirmation() {
        // The returned subscription is added to the base class's disposables.
        disposables.add(trackerManagerInterface.track(FirebaseEventNameEnum.HumTrackerDisconnectedConfirmation.eventName))
    }
}
