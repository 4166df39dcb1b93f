package de.rennetra.dalnevia

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import de.rennetra.dalnevia.utils.ForegroundUtils
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl

/** The application: the one instance the static helpers reach, its analytics, and whether a screen is in front. */
@HiltAndroidApp
class DalneviaApp : Hilt_DalneviaApp() {

    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    val foregroundUtils = ForegroundUtils()

    val isAppInForeground: Boolean
        get() = !foregroundUtils.wasInBackground

    init {
        instance = this
    }

    /** Gets the FCM token and keeps it where the discover screen reads it to register the device. */
    fun fetchPushToken() {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            SharedPreferenceManagerImpl.userToken = token
        }
    }

    companion object {
        lateinit var instance: DalneviaApp
            private set

        @JvmStatic
        fun requireInstance(): DalneviaApp = instance
    }
}
