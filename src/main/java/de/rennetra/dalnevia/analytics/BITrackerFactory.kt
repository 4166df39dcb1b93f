/*
 * Builds the analytics trackers for the current build flavor. A FirebaseTracker always comes
 * first, the "css" flavor adds two Adobe trackers, the "helsana" flavor adds an AdjustTracker, and
 * any other flavor gets Firebase alone. Each call creates fresh tracker instances.
 */
package de.rennetra.dalnevia.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateTracker
import de.rennetra.dalnevia.analytics.adobe.AdobeTracker
import de.rennetra.dalnevia.profile.UserDataManagerInterface

class BITrackerFactory(
    val analytics: FirebaseAnalytics,
    private val userDataManager: UserDataManagerInterface
): BITrackerFactoryInterface {

    override fun build(): List<BITrackerInterface> {
        var trackers: ArrayList<BITrackerInterface> = arrayListOf(FirebaseTracker(analytics, userDataManager))

        if(BuildConfig.FLAVOR == "css"){ trackers.addAll(listOf(AdobeTracker(), AdobeScreenStateTracker())) }
        if(BuildConfig.FLAVOR == "helsana"){ trackers.addAll(listOf(AdjustTracker())) }

         return trackers
    }

}
