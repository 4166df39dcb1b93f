/*
 * Connects the acute screens to stored preferences and analytics. Both dependencies come in
 * through the constructor. Tracking subscriptions are kept in the disposables collection inherited
 * from BaseViewModel.
 */
package de.rennetra.dalnevia.acute.viewmodel

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.utils.SharedPreferenceManager

class AcuteViewModel(private val sharedPreferences: SharedPreferenceManager, private val trackerManager: TrackerManagerInterface) : BaseViewModel() {
    /**
     * The pairs are wrapped in a BIParameter, and the subscription returned by track is added to
     * disposables.
     */
    fun trackEvent(firebaseEvent: String, paramsList: List<kotlin.Pair<String, String>>) {
        disposables.add(trackerManager.track(
                eventName = firebaseEvent,
                event = BIParameter(paramsPair = paramsList))
        )
    }

    /**
     * The tutorial flag is stored as the acute onboarding, which openAcuteScreen reads.
     */
    fun setShowTutorial(isTurnOn :Boolean) {
        // The flag is passed through unchanged, so true means show.
        sharedPreferences.setOnboardingIsAcute(isTurnOn)
    }
}
