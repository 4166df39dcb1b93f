/*
 * Sends one of two analytics events per call, for changing the tracker or for more tracker info,
 * and keeps each returned Disposable in the base class's disposables.
 */
package de.rennetra.dalnevia.challenge.viewmodel

import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel

class TrackerInfoViewModel(private val trackerManager: TrackerManagerInterface) : BaseViewModel() {

    fun trackChangeTrackerClick() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HumChangeTrackerClicked.eventName)
        )
    }

    fun trackMoreInfoClick() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.HumTrackerMoreInfoClicked.eventName)
        )
    }
}
