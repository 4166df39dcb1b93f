/*
 * Splash state lives in SharedPreferenceManager. Building the view model clears the stored rewards
 * menu title. First-open tracking is guarded by a persisted flag, so it fires once per install.
 * Email verification status and the registered email are plain pass-through reads.
 */
package de.rennetra.dalnevia.base

import android.content.Intent
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager

/**
 * Base splash logic: first-open tracking, pending e-mail verification lookup and deep link referral tracking.
 */
open class BaseSplashViewModel(
    protected val sharedPreferenceManager: SharedPreferenceManager,
    protected val trackerManager: TrackerManagerInterface,
    protected val commonUtilsInterface: CommonUtilsInterface
) : BaseViewModel() {

    /**
     * Runs on every construction, so the rewards menu title never survives into a new splash session.
     */
    init {
        clearRewardsMenuTitle()
    }

    private fun clearRewardsMenuTitle() {
        sharedPreferenceManager.setRewardsMenuTitle(null)
    }

    /**
     * Uses the same key string as markFirstOpenIfNeeded, so both must change together. When the
     * flag is unset, the result is true.
     */
    fun isFirstTimeAppOpen() =
        !sharedPreferenceManager.isFlagSet("appOpenedFirstTimeAfterInstalled")

    fun isEmailVerificationPending() =
        sharedPreferenceManager.isEmailVerificationPending()

    fun getRegisteredEmail() =
        sharedPreferenceManager.getRegisteredEmail()

    /**
     * The flag is set right after the tracking subscription is created, whatever the outcome of
     * tracking. A second call sees the flag and skips tracking.
     */
    fun markFirstOpenIfNeeded() {
        if (isFirstTimeAppOpen()) {
            trackFirstTimeAppOpen()
            sharedPreferenceManager.setFlag("appOpenedFirstTimeAfterInstalled", true)
        }
    }

    private fun trackFirstTimeAppOpen() {
        // The tracking Disposable is added to disposables, so it is disposed if the view model is
        // cleared first.
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.FirstTimeAppOpen.eventName)
        )
    }

    /**
     * A null intent tracks nothing. Subclasses can override this to add their own deep link
     * handling.
     */
    open fun handleDeepLink(intent: Intent?) {
        if (intent != null) {
            commonUtilsInterface.trackIntentReferral(
                intent,
                sharedPreferenceManager,
                trackerManager
            )
        }
    }
}
