package de.rennetra.dalnevia.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import ch.css.active365.BuildConfig
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource

/**
 * WorkManager worker factory that builds workers by reflection and hands the listed dependencies
 * to GoogleFitWorker instances.
 */
class CustomWorkerFactory(
    val interactor: WearableInteractor,
    val sharedPreferenceManager: SharedPreferenceManager,
    val googleFitHelper: GoogleFitHelper,
    val commonUtils: CommonUtilsInterface,
    val connectedWearableDataSource: ConnectedWearableDataSource
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val flavor: String = BuildConfig.FLAVOR

        // css reads Google Fit too (GoogleFitConnector's flavors): its tracker status and challenges
        // refresh start GoogleFitWorker for a DALNEVIA source, which only gets its parts here.
        val usesGoogleFit: Boolean = listOf("dalnevia", "helsana", "css").contains(flavor)
        // Outside the listed flavors, and for class names containing "GFitSyncWork", this
        // factory returns null for every worker.
        val worker = if (usesGoogleFit && !workerClassName.contains("GFitSyncWork")) {

            // called when the workers start
            Class.forName(workerClassName).asSubclass(Worker::class.java)
                .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(appContext, workerParameters)
        } else null

        return when (worker) {
            is GoogleFitWorker -> worker.apply {
                interactor = this@CustomWorkerFactory.interactor
                googleFitHelper = this@CustomWorkerFactory.googleFitHelper
                sharedPreferenceManager = this@CustomWorkerFactory.sharedPreferenceManager
                commonUtils = this@CustomWorkerFactory.commonUtils
                connectedWearableDataSource = this@CustomWorkerFactory.connectedWearableDataSource
            }
            else -> {
                // Worker is null or normal (not for google fit)
                worker
            }
        }
    }
}
