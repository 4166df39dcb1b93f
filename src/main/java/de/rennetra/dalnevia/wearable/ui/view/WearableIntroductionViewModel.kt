package de.rennetra.dalnevia.wearable.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.ui.view.fragment.WearableIntoFragmentDirections
import de.rennetra.dalnevia.wearable.ui.view.screens.WearableIntroductionScreenUIData

/**
 * ViewModel for the WearableIntroduction Screen to load the data.
 */
class WearableIntroductionViewModel(private val resourceManager: ResourceManagerInterface, private val trackerManager: TrackerManagerInterface) :
    BaseViewModel() {

    /**
     * Backing Compose state; it stays null until loadIntroductionData has run, so observers must
     * accept a null screen model.
     */
    private val uiState: MutableState<WearableIntroductionScreenUIData?>
    /**
     * Exposed read-only so only this ViewModel can replace the screen data.
     */
    val state: State<WearableIntroductionScreenUIData?>
        get() = uiState

    /**
     * The state is created before loadIntroductionData is called, because that method writes
     * uiState.value and would fail on an uninitialised property.
     */
    init {
        uiState = mutableStateOf(null)
        loadIntroductionData()
    }

    /**
     * Fills the ui state with the texts and the image shown on the introduction screen.
     */
    fun loadIntroductionData() {
        // use the resourcemanager to resolve the texts
        uiState.value = WearableIntroductionScreenUIData(
            title = resourceManager.getFormattedString(R.string.activity_tracking_detail_title),
            imageID = R.drawable.tracker_intro,
            detailsText1 = resourceManager.getFormattedString(R.string.activity_tracking_detail_descr1),
            detailsText2 = resourceManager.getFormattedString(R.string.activity_tracking_detail_descr2),
            detailsText3 = resourceManager.getFormattedString(R.string.technical_information),
            buttonTitle = resourceManager.getFormattedString(R.string.activity_tracking_enable_button)
        )
    }

    /**
     * Tracks enable activity tracking action and navigates to typeselection screen
     */
    fun onEnableClick() {
        // Track the enable Activity Tracker
        trackEnableActivityTracking()
        // navigate to the typeselection screen
        val direction = WearableIntoFragmentDirections.actionIntroToTypeSelection()
        // Tracking is queued before navigation, so the event is sent even though the screen is
        // left right after.
        navigate(direction)
    }

    /**
     * Tracks enable activity tracking to Firebase
     */
    fun trackEnableActivityTracking() {
        // The tracking subscription is kept in disposables so it ends with the ViewModel instead
        // of outliving it.
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.HumEnableActivityTracker.eventName
            )
        )
    }
}
