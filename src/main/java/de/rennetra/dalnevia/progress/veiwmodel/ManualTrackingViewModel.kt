/*
 * Backs the manual-tracking pager. On construction it fills trackingItems with two pages, exercise
 * first and then mindfulness, each pairing a deferred fragment factory with a localized title. It
 * also keeps the selected page positions and sends an analytics event when the user leaves the
 * screen.
 */
package de.rennetra.dalnevia.progress.veiwmodel

import androidx.lifecycle.MutableLiveData

import ch.css.active365.R
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.progress.ui.adapters.ManualTrackingInfo
import de.rennetra.dalnevia.progress.ui.view.ExerciseManualTrackingFragment
import de.rennetra.dalnevia.progress.ui.view.MindfulManualTrackingFragment
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

import java.util.ArrayList
import java.util.HashMap

class ManualTrackingViewModel(
    private val resourceManager: ResourceManagerInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    /**
     * Insertion order sets the page index: 0 is exercise and 1 is mindfulness.
     */
    val trackingItems: MutableList<ManualTrackingInfo> = ArrayList()
    private val saveState = MutableLiveData<ScreenState<Boolean>>()
    /**
     * Used as a set, since only the keys matter. Selecting a position twice just overwrites it,
     * and deselecting removes the key, which is what isSelectionEmpty checks.
     */
    private val selectedPositions = HashMap<Int, Boolean>()


    init {
        populateItems()
    }

    fun selectPosition(position: Int) {
        selectedPositions[position] = true
    }

    fun isSelectionEmpty() = selectedPositions.keys.isEmpty()

    fun deselectPosition(position: Int) {
        selectedPositions.remove(position)
    }

    /**
     * Runs from init; each entry makes its fragment only when the pager asks for the page, so the
     * view model, which outlives a rotation, holds no fragment of a destroyed screen.
     */
    private fun populateItems() {
        trackingItems.add(
            ManualTrackingInfo(
                { ExerciseManualTrackingFragment.create() }, resourceManager.getString(R.string.scoringtype_2_title)
            )
        )
        trackingItems.add(
            ManualTrackingInfo(
                { MindfulManualTrackingFragment.newInstance() }, resourceManager.getString(R.string.scoringtype_1_title)
            )
        )
    }

    /**
     * The tracking disposable is added to the base class's disposables along with the others.
     */
    fun trackLeave() {
        disposables.add(
            trackerManager.track(
                eventName = FirebaseEventNameEnum.HumManualLoggingLeave.eventName
            )
        )
    }
}
