/*
 * Keeps one unique periodic WorkManager job running GFitSyncWork, and on each checkAndSync call
 * decides whether that job is kept, replaced or stopped. The flag "GarlerexConnectorPrefGFit" in
 * PreferencesManager gates everything: when it is off, stopSync cancels the work and the verify
 * jobs. scheduleWork and stopSync write a date under preferenceKey(), and checkAndSync reads it to
 * choose between REPLACE and KEEP. The same date also times listener re-registration in the
 * foreground and the account refresh in the background.
 */
package com.garlerex.connector.module_gfit.service

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.garlerex.connector.module_gfit.CredentialsDataReader
import com.garlerex.connector.module_gfit.KeychainAssistantFactory
import com.garlerex.connector.module_gfit.google.GFitDataReader
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.extension.minusDays
import com.garlerex.connector.sdk.extension.minusHours
import com.garlerex.connector.sdk.extension.plusMinutes
import com.garlerex.connector.sdk.extension.startOfDay
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.rx.subscribeAsyncWithCallback
import com.garlerex.connector.sdk.service.SyncDataManager
import com.garlerex.connector.sdk.util.PreferenceUtils
import java.util.Date
import java.util.concurrent.TimeUnit

internal class GFitSyncDataManager(context: Context) : SyncDataManager(context) {

    /**
     * Built once per instance with a 32-minute period and exponential backoff for retry results.
     * Calling uniqueWorkName() here works during construction because preferenceKey() reads no
     * instance fields.
     */
    private val syncWorkRequest: PeriodicWorkRequest =
        PeriodicWorkRequest.Builder(
            GFitSyncWork::class.java, 32L, TimeUnit.MINUTES
        ).setBackoffCriteria(
            BackoffPolicy.EXPONENTIAL,
            WorkRequest.MIN_BACKOFF_MILLIS,
            TimeUnit.MILLISECONDS
        ).addTag(uniqueWorkName()).build()

    /**
     * Overwritten from preferences at the start of checkAndSync, before any read.
     */
    private var lastSyncDate: Date = Date()

    /**
     * The unnamed companion's simple name is "Companion", so this returns
     * "productionCompanionGarlerexConnectorPrefGFit".
     */
    fun uniqueWorkName(): String {
        return "production${preferenceKey()}"
    }

    /**
     * First cancels work under the tag and unique name "Companion" and under preferenceKey(); any
     * failure there is only logged. It then enqueues with REPLACE, so any job with the same unique
     * name is cancelled and a new one starts with a fresh period.
     */
    fun scheduleWork() {
        try {
            WorkManager.getInstance(context.applicationContext)
                .cancelAllWorkByTag(Companion::class.java.simpleName)

            WorkManager.getInstance(context.applicationContext).cancelUniqueWork(
                Companion::class.java.simpleName
            )

            WorkManager.getInstance(context.applicationContext).cancelAllWorkByTag(preferenceKey())
            WorkManager.getInstance(context.applicationContext).cancelUniqueWork(preferenceKey())
        } catch (error: Throwable) {
            Logger.logFailure(
                Companion::class.java.simpleName,
                "Error cancelling legacy Scheduled Jobs", error
            )
        }

        WorkManager.getInstance(context.applicationContext)
            .enqueueUniquePeriodicWork(
                uniqueWorkName(), ExistingPeriodicWorkPolicy.REPLACE, syncWorkRequest
            )

        // Stamping now means the next checkAndSync will not reach the 48-hour replacement branch
        // until that much time has passed.
        PreferenceUtils.putDate(preferenceKey(), Date())
    }

    override fun checkAndSync() {
        if (PreferencesManager.isInitialized()) {
            PreferencesManager.initEncryption(context)
        }

        // Both the 48-hour test and the 16- and 65-minute timers below measure from this value,
        // not from any date scheduleWork writes later in this call.
        lastSyncDate = PreferenceUtils.getDate(preferenceKey())

        // A missing flag defaults to false and is handled as disabled.
        if (!PreferencesManager.getPreference(
                "GarlerexConnectorPrefGFit",
                false
            )
        ) {
            Logger.logDebug(
                Companion::class.java.simpleName,
                "Service is no longer running, stopping synchronization."
            )
            stopSync()
        } else {
            // Example: a date stored 50 hours ago is before now minus 48 hours, so the work is
            // replaced; one stored 10 hours ago falls through to the version check.
            if (lastSyncDate.before(Date().minusHours(48))) {
                Logger.logDebug(
                    Companion::class.java.simpleName,
                    "Has not been called in the last 24-48h range, REPLACE WorkSchedule."
                )
                scheduleWork()
            } else if (PreferenceUtils.getString("${preferenceKey()}Version") != "4.10.1") {
                Logger.logDebug(
                    Companion::class.java.simpleName,
                    "SDK Version upgrade, REPLACE WorkSchedule."
                )

                PreferenceUtils.putString("${preferenceKey()}Version", "4.10.1")

                scheduleWork()
            } else {
                // KEEP leaves an existing job with this unique name untouched, so the routine path
                // never restarts its period.
                WorkManager.getInstance(context.applicationContext)
                    .enqueueUniquePeriodicWork(
                        uniqueWorkName(),
                        ExistingPeriodicWorkPolicy.KEEP, syncWorkRequest
                    )
            }

            // One timestamp is shared by both timer checks so they compare against the same
            // instant.
            val date = Date()
            // Fires only while the process is at least STARTED and more than 16 minutes have
            // passed since lastSyncDate. For example, 20 minutes after the stored date it re-runs
            // credential reading through subscribeAsyncWithCallback.
            if (ProcessLifecycleOwner.get().lifecycle.currentState
                    .isAtLeast(Lifecycle.State.STARTED) && date.after(lastSyncDate.plusMinutes(16))
            ) {
                subscribeAsyncWithCallback(
                    KeychainAssistantFactory(this),
                    CredentialsDataReader(this)
                )
                Logger.logInfo(
                    Companion::class.java.simpleName,
                    "Re-registering all listener services after 16min of foreground time."
                )
            }

            // The mirror case: in the background, after more than 65 minutes, the account is
            // refreshed only if GFitDataReader reports a connection.
            if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                && date.after(lastSyncDate.plusMinutes(65))
            ) {
                if (GFitDataReader.isConnected()) {
                    GFitDataReader.refreshAccount(context.applicationContext.applicationContext)
                    Logger.logInfo(
                        Companion::class.java.simpleName,
                        "Stopping all listener services after 65min of background time."
                    )
                }
            }
        }
    }

    /**
     * Refreshes the account, cancels the verify jobs through both contexts, and cancels the
     * periodic work by tag and by unique name. It then stores the start of the previous day as the
     * last sync date.
     */
    override fun stopSync() {
        GFitDataReader.refreshAccount(context.applicationContext.applicationContext)

        GFitVerifyService.cancelJobs(context)
        GFitVerifyService.cancelJobs(context.applicationContext)

        try {
            WorkManager.getInstance(context.applicationContext).cancelAllWorkByTag(uniqueWorkName())
            WorkManager.getInstance(context.applicationContext).cancelUniqueWork(uniqueWorkName())
        } catch (error: Throwable) {
            Logger.logFailure(
                Companion::class.java.simpleName,
                "Error cancelling Work", error
            )
        }

        Logger.logInfo(Companion::class.java.simpleName, "Stop GoogleFit sync")

        // The stored date lies in the past, so on the next checkAndSync the 16- and 65-minute
        // conditions count as elapsed.
        PreferenceUtils.putDate(preferenceKey(), Date().minusDays(1).startOfDay())
    }

    /**
     * Returns "CompanionGarlerexConnectorPrefGFit"; it is used as a preference key and as the base
     * of uniqueWorkName().
     */
    override fun preferenceKey(): String {
        return "${Companion::class.java.simpleName}GarlerexConnectorPrefGFit"
    }

    /**
     * Its class name "Companion" is what every Companion::class reference in this class resolves
     * to.
     */
    companion object
}
