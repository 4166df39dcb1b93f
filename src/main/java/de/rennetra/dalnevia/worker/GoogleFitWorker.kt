package de.rennetra.dalnevia.worker

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.model.Connector
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.UpdatedTrackingUnit
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CountDownLatch

class GoogleFitWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    private val disposables = CompositeDisposable()
    private val syncDone = CountDownLatch(1)
    lateinit var interactor: WearableInteractor
    lateinit var sharedPreferenceManager: SharedPreferenceManager
    lateinit var googleFitHelper: GoogleFitHelper
    lateinit var connectedWearableDataSource: ConnectedWearableDataSource
    lateinit var commonUtils: CommonUtilsInterface

    /**
     * Empty lists make no request; a failed upload only clears the worker-running flag.
     */
    private fun sendUpdatedTrackingUnits(updatedTrackingUnits: List<UpdatedTrackingUnit>, dataSource: DataSource) {
        if (updatedTrackingUnits.isNotEmpty()) {
            disposables.add(
                interactor.sendUpdatedData(dataSource, updatedTrackingUnits).subscribe({
                    syncDone.countDown()
                }, {
                    sharedPreferenceManager.isWorkerRunning = false
                    syncDone.countDown()
                })
            )
        } else {
            syncDone.countDown()
        }
    }

    /**
     * Sync runs only after first run and only for a DALNEVIA connector; every other case clears the
     * worker-running flag and reports failure.
     */
    override fun doWork(): Result {
        if (!sharedPreferenceManager.isFirstRun) {
            sharedPreferenceManager.isWorkerRunning = true
            val dataSource = connectedWearableDataSource.get()
            return if (dataSource?.connector == Connector.DALNEVIA) {
                // syncData waits until the asynchronous sync has finished before success is
                // reported.
                syncData()
                Result.success()
            } else {
                sharedPreferenceManager.isWorkerRunning = false
                Result.failure()
            }
        } else {
            sharedPreferenceManager.isWorkerRunning = false
            return Result.failure()
        }
    }

    private fun syncData() {
        // The data source is read again here and may have become null since doWork checked it; if
        // so, nothing is synced.
        val dataSource = connectedWearableDataSource.get()
        if (dataSource != null) {
            // This subscription is not added to disposables; syncData waits on syncDone until
            // it has finished.
            interactor.getSyncedData(dataSource).subscribe({
                sharedPreferenceManager.updateLastSyncTime(it.lastProcessedDateTime)
                // The callback clears the worker-running flag on every outcome, and only a successful sync
                // uploads the updated tracking units.
                googleFitHelper.syncTrackingUnits(
                    appContext,
                    it.trackingUnits
                ) { updatedTrackingUnits: List<UpdatedTrackingUnit>, isSynced: Boolean ->
                    sharedPreferenceManager.isWorkerRunning = false
                    if (isSynced) {
                        sendUpdatedTrackingUnits(
                            updatedTrackingUnits,
                            dataSource
                        )
                    } else {
                        syncDone.countDown()
                    }
                }
            }, {
                sharedPreferenceManager.isWorkerRunning = false
                syncDone.countDown()
            })
            syncDone.await()
        }
    }
}
