/*
 * Sets up the Adobe Mobile SDK whenever an instance is constructed. The constructor gives the
 * Application to MobileCore, turns on verbose SDK logging, registers five extensions and then
 * starts the core. The app ID is applied only from the start callback, after every extension has
 * been registered.
 */
package de.rennetra.dalnevia.analytics.adobe

import android.app.Application

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile

import de.rennetra.dalnevia.utils.getClassTag

class AdobeAnalytics(application: Application) {

    companion object {
        /**
         * Chooses one of two app IDs from BuildType.isReleaseBuild and passes it to
         * MobileCore.configureWithAppID.
         */
        fun configureWithAppId(result: Any?) {
            val appId = if (BuildType.isReleaseBuild()) {
                "YOUR_ADOBE_LAUNCH_APP_ID_DEVELOPMENT"
            } else {
                "YOUR_ADOBE_LAUNCH_APP_ID"
            }
            MobileCore.configureWithAppID(appId)
        }
    }

    init {
        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.VERBOSE)

        try {
            UserProfile.registerExtension()
            Identity.registerExtension()
            Lifecycle.registerExtension()
            Signal.registerExtension()
            Analytics.registerExtension()

            MobileCore.start { configureWithAppId(it) }

        } catch (e: InvalidInitException) {
            this.getClassTag()
            "adobe tracker not connected ${e.localizedMessage}"
        }
    }

}
