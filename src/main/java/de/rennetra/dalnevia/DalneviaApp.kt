/*
 * Sets up the process on start. onCreate brings up Firebase, the Koin graph, analytics, foreground
 * tracking, two private broadcast receivers and WorkManager, in that order. The constructor sets
 * the static instance, so helpers can reach the app before onCreate runs. isAppInForeground
 * depends on the callbacks registered in onCreate.
 */
package de.rennetra.dalnevia

import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import de.rennetra.dalnevia.analytics.adobe.AdobeAnalytics
import de.rennetra.dalnevia.di.allModules
import de.rennetra.dalnevia.di.getAllModules
import de.rennetra.dalnevia.receivers.TermsAndConditionsReceiver
import de.rennetra.dalnevia.utils.ForegroundUtils
import de.rennetra.dalnevia.utils.LogoutReceiver
import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.worker.CustomWorkerFactory
import org.koin.android.ext.android.get
import org.koin.android.ext.android.startKoin

/** The application: the one instance the static helpers reach, its analytics, and whether a screen is in front. */
@HiltAndroidApp
class DalneviaApp : Hilt_DalneviaApp() {

    /**
     * Built on first read, not in onCreate.
     */
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    val foregroundUtils = ForegroundUtils()

    val isAppInForeground: Boolean
        get() = !foregroundUtils.wasInBackground

    init {
        instance = this
    }

    override fun onCreate() {
        // Hilt's generated base class runs its injection here, before any step below.
        super.onCreate()
        // Options from the google_* string resources (no google-services plugin, no FirebaseInitProvider).
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        // Both module lists go into one Koin graph; the worker factory below resolves
        // CustomWorkerFactory from it later.
        startKoin(this, allModules + getAllModules())
        AdobeAnalytics(this)
        // From here on, ForegroundUtils sees the lifecycle of every activity.
        registerActivityLifecycleCallbacks(foregroundUtils)

        // InterceptorHelper and PinNavigation send these as implicit broadcasts, which manifest receivers don't get.
        ContextCompat.registerReceiver(this, LogoutReceiver(), IntentFilter("de.rennetra.dalnevia.logout"), ContextCompat.RECEIVER_NOT_EXPORTED)
        // Not exported, so broadcasts from other apps can't reach either receiver; both stay
        // registered for the life of the process.
        ContextCompat.registerReceiver(this, TermsAndConditionsReceiver(), IntentFilter("de.rennetra.dalnevia.terms"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // WorkManager's own initializer is not in the manifest. The factory is taken from Koin when a worker starts,
        // not here; WorkManager is process-wide, so a later application in the same process (tests) keeps it.
        if (!WorkManager.isInitialized()) {
            val workerFactory = object : WorkerFactory() {
                // Each worker is created by resolving CustomWorkerFactory from Koin again and
                // delegating to it.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    get<CustomWorkerFactory>().createWorker(appContext, workerClassName, workerParameters)
            }
            WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(workerFactory).build())
        }
    }

    /** Gets the FCM token and keeps it where the discover screen reads it to register the device. */
    fun fetchPushToken() {
        // Only a successful fetch stores the token; after a failure the stored token stays as it
        // was.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            SharedPreferenceManagerImpl.userToken = token
        }
    }

    companion object {
        /**
         * Reading it before the first DalneviaApp is constructed throws
         * UninitializedPropertyAccessException; only this class can set it.
         */
        lateinit var instance: DalneviaApp
            private set

        /**
         * Lets Java callers write DalneviaApp.requireInstance() without going through Companion.
         */
        @JvmStatic
        fun requireInstance(): DalneviaApp = instance
    }
}
