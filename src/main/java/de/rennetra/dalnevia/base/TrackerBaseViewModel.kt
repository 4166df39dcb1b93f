/*
 * Lets view models report analytics events through a tracker manager, storing each tracking call's
 * result in the inherited disposables.
 */
package de.rennetra.dalnevia.base

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface

abstract class TrackerBaseViewModel(
    private val trackerManager: TrackerManagerInterface,

    ) : BaseViewModel() {

    /**
     * Events without extra data pass no parameter, so null goes to the tracker.
     */
    protected fun triggerTrackerEvent(
        eventName: String,
        parameter: BIParameter? = null
    ) = disposables.add(
        trackerManager.track(eventName, parameter)
    )
}
