/*
 * Drives the screen where the user chooses to track activity with the smartphone or with a
 * wearable. The init block fills the Compose state once, at construction, with a heading and two
 * option cards, so uiState is not null by the time the screen reads it. handleClick maps each
 * click to an analytics event, kept in the inherited disposables, and then navigates with the
 * inherited navigate. The smartphone path passes GoogleFitConnectionParameters(false) to its
 * destination, while the wearable path passes no arguments.
 */
package de.rennetra.dalnevia.wearable.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.model.GoogleFitConnectionParameters
import de.rennetra.dalnevia.wearable.model.TrackerConnectionType
import de.rennetra.dalnevia.wearable.model.WearableTypeSelectionUIData
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableTypeSelectionFragmentDirections

class WearableTypesSelectionViewModel(
    val resourceManager: ResourceManagerInterface,
    val trackerManager: TrackerManagerInterface
): BaseViewModel() {
    /**
     * Starts as null and is replaced by init; the nullable type covers only that instant.
     */
    private val mutableUiState: MutableState<WearableTypeSelectionUIData?> = mutableStateOf(null)
    val uiState: State<WearableTypeSelectionUIData?> = mutableUiState

    /**
     * Must stay below the mutableUiState declaration, because initializers run in text order and
     * refreshUiState writes to that property.
     */
    init {
        refreshUiState()
    }

    private fun getSmartphoneConnectionType(): TrackerConnectionType {
        return TrackerConnectionType(
            imageID = R.drawable.ic_google_fit,
            description = resourceManager.getFormattedString(R.string.activity_tracking_sensors_smartphone),
            buttonTitle = resourceManager.getFormattedString(R.string.activity_tracking_use_smartphone)
        )
    }

    private fun getWearableConnectionType(): TrackerConnectionType {
        return TrackerConnectionType(
            imageID = R.drawable.ic_wearable_list,
            description = resourceManager.getFormattedString(
                R.string.activity_tracking_supported_wearables_android,
                "active365"
            ),
            buttonTitle = resourceManager.getFormattedString(R.string.activity_tracking_use_wearable)
        )
    }

    /**
     * The heading is passed by position and formatted with the fixed literal, and the two cards
     * are passed by name.
     */
    private fun refreshUiState() {
        mutableUiState.value = WearableTypeSelectionUIData(
            resourceManager.getFormattedString(
                R.string.activity_tracking_how_android,
                "active365"
            ),
            bySmartPhone = getSmartphoneConnectionType(),
            byWearable = getWearableConnectionType()
        )
    }

    /**
     * The when lists both click objects, and each branch sends its tracking event before
     * navigating.
     */
    fun handleClick(events: WearableTypesSelectionScreenOnClicks) {
        when (events) {
            WearableTypesSelectionScreenOnClicks.ClickConnectByMobile -> {
                trackConnectionPhone()
                navigate(
                    WearableTypeSelectionFragmentDirections
                        .actionSelectionTypeSmartPhoneWearableList(
                            GoogleFitConnectionParameters(false)
                        )
                )
            }
            WearableTypesSelectionScreenOnClicks.ClickConnectByWearable -> {
                trackConnectionWearable()
                navigate(
                    WearableTypeSelectionFragmentDirections
                        .actionSelectionTypeWearableList()
                )
            }
        }
    }

    /**
     * Sends the smartphone choice event and keeps the returned handle in disposables.
     */
    private fun trackConnectionPhone() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumTrackerConnectionPhone.eventName
            )
        )
    }

    /**
     * Same as the smartphone tracking, with the wearable event name.
     */
    private fun trackConnectionWearable() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumTrackerConnectionWearable.eventName
            )
        )
    }
}
