/*
 * A JobService that, while the GFit flag is enabled, runs GFitSyncDataManager.checkAndSync and
 * then queues itself again as a one-shot job about a minute later. This makes the check repeat
 * without a periodic job. Every scheduling uses the same jobId, so scheduling again replaces the
 * pending job instead of adding another. GFitServiceReceiver starts the chain, and
 * GFitSyncDataManager.stopSync ends it through cancelJobs.
 */
package com.garlerex.connector.module_gfit.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Configuration
import com.garlerex.connector.module_gfit.GFitConnector
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.logger.Logger

internal class GFitVerifyService : JobService() {

    init {
        Configuration.Builder()
            .setJobSchedulerJobIdRange(0, 1000)
            .build()

        Configuration.Builder()
            .setJobSchedulerJobIdRange(0, jobId)
            .build()
    }

    /**
     * Returning false reports the work as done. Each enabled run reschedules itself, which
     * forms a chain of one-shot jobs.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        if (isEnabled(applicationContext)) {
            GFitSyncDataManager(applicationContext).checkAndSync()
            scheduleJob(applicationContext)
        }
        return false
    }

    /**
     * Returning true asks JobScheduler to reschedule a job that was stopped before it finished.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }

    companion object {
        /**
         * A single fixed id shared by every job this service schedules.
         */
        private var jobId = 2133741

        /**
         * A missing preference defaults to false, so the service counts as disabled.
         */
        private fun isEnabled(context: Context): Boolean {
            if (PreferencesManager.isInitialized()) {
                PreferencesManager.initEncryption(context)
            }
            return PreferencesManager.getPreference(
                "GarlerexConnectorPrefGFit", false
            )
        }

        fun scheduleJob(context: Context) {
            if (isEnabled(context)) {
                if (isEnabled(context)) {
                    val jobScheduler = context.getSystemService(JobScheduler::class.java)

                    val componentName = ComponentName(context, GFitVerifyService::class.java)
                    val jobBuilder = JobInfo.Builder(jobId, componentName)

                    // 60000 + 1000 gives a minimum delay of 61000 ms, just over one minute,
                    // between runs.
                    jobBuilder.setMinimumLatency(60000 + 1000L)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // A persisted job survives a device reboot.
                        jobBuilder.setPersisted(true)
                        jobBuilder.setPrefetch(true)
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            // Up to S_V2 this adds a deadline of 60000 × 60 = 3,600,000 ms, one
                            // hour, after which the job runs even if it has not been started
                            // earlier.
                            jobBuilder.setOverrideDeadline(60000 * 60.toLong())
                        }
                    }
                    jobScheduler.schedule(jobBuilder.build())
                }
            } else {
                // When disabled, nothing is scheduled; only a warning is logged, so the chain
                // stops here.
                Logger.logWarning(
                    Companion::class.java.simpleName,
                    "${GFitConnector.javaClass.simpleName} service is not active"
                )
            }
        }

        /**
         * cancelAll removes every job this app has scheduled with JobScheduler, not only this one.
         * Failures are logged and not rethrown.
         */
        fun cancelJobs(context: Context) {
            try {
                context.getSystemService(JobScheduler::class.java).cancelAll()
            } catch (error: Exception) {
                Logger.logError(
                    Companion::class.java.simpleName,
                    "stopJob failed, reason: ${error.message}.", error
                )
            }
        }
    }
}
