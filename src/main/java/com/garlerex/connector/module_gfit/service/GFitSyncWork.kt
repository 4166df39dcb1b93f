/*
 * Runs one Google Fit sync for WorkManager and reports the outcome as a Result. It asks for a
 * retry when offline and fails when the enabled flag is off. Otherwise it stamps every tag of the
 * request with the current date and returns the result of GFitDataReader.readAllData.
 */
package com.garlerex.connector.module_gfit.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.garlerex.connector.module_gfit.google.GFitDataReader
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.extension.isNetworkConnected
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.util.PreferenceUtils
import java.util.Date

internal class GFitSyncWork(
    private val appContext: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {


    /**
     * With no network it returns Result.retry() before the enabled check and before timestamping, so
     * an offline run is never recorded as a sync.
     */
    override suspend fun doWork(): Result {
        if (!appContext.isNetworkConnected()) {
            return Result.retry()
        }

        // WorkManager may start this worker in a fresh process, so preferences must be initialized
        // before the flag below is read.
        PreferencesManager.ensureInitialized(appContext)

        if (!PreferencesManager.getPreference(
                "GarlerexConnectorPrefGFit", false
            )
        ) {
            // failure() ends this run without retry backoff; it does not take the enabled flag
            // into account again until the next run.
            return Result.failure()
        }

        // Tags include uniqueWorkName() added by GFitSyncDataManager and the worker class name
        // that WorkManager adds, so each of them gets a date.
        workerParams.tags.forEach { tag ->
            PreferenceUtils.putDate(tag, Date())
        }
        val keychainAssistant = KeychainAssistant(appContext)

        Logger.logVerbose(GFitSyncWork::class.java.simpleName, "CoroutineWorker::launched")

        return GFitDataReader.readAllData(appContext, keychainAssistant)
    }

}
