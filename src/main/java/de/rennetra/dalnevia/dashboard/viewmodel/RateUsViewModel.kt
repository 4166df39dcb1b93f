/*
 * Records rate-us interactions as analytics events. Each public method passes one fixed event
 * name, with no parameters, to a single private helper. That helper sends the event through the
 * tracker and keeps the returned subscription in the inherited disposables container.
 */
package de.rennetra.dalnevia.dashboard.viewmodel

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel

class RateUsViewModel(private val trackerManager: TrackerManagerInterface) : BaseViewModel() {


    /**
     * The params list may be null and is wrapped as-is in BIParameter; every caller in this class
     * passes null, so no event here carries extra parameters.
     */
    private fun trackEvent(event: String, params: List<Pair<String, String>>?) {
        disposables.add(trackerManager.track(event, BIParameter(paramsPair = params)))
    }

    fun trackGiveFeedback() {
        trackEvent(FirebaseEventNameEnum.GIVE_FEED_BACK.eventName, null)
    }


    fun trackRatingNoFeedback() {
        trackEvent(
            FirebaseEventNameEnum.RATING_NO_FEED_BACK.eventName,
            null
        )
    }

    fun trackRatingNoRating() {
        trackEvent(
            FirebaseEventNameEnum.RATING_NO_RATING.eventName,
            null
        )
    }

    fun trackRatingNotSureIt() {
        trackEvent(
            FirebaseEventNameEnum.RATING_NOT_SURE_IT.eventName,
            null
        )
    }

    fun trackRateUsOnAppStore() {
        trackEvent(
            FirebaseEventNameEnum.RATE_US_ON_APP_STORE.eventName,
            null
        )
    }


    fun trackRatingOptionPrompt() {
        trackEvent(
            FirebaseEventNameEnum.RATING_OPTION_PROMPT.eventName,
            null
        )
    }

    fun trackRatingLoveIt() {
        trackEvent(
            FirebaseEventNameEnum.RATING_LOVE_IT.eventName,
            null
        )
    }
}
