/*
 * Forwards introduction-screen analytics: trackEvent passes the event name and key-value pairs to
 * the tracker and keeps the returned subscription in the inherited disposables.
 */
package de.rennetra.dalnevia.login.viewmodel

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel

class IntroductionActivityViewModel(
    val trackerManager: TrackerManagerInterface,
) : BaseViewModel() {

    fun trackEvent(event: String, params: List<Pair<String, String>>) {
        disposables.add(trackerManager.track(
            event,
            BIParameter(paramsPair = params)
        ))
    }
}
