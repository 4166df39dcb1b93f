/*
 * Links the app to Google Fit in two ways: through a partner connector library that authorizes,
 * connects and uploads data, and through the Google Fit history API for the periodic worker sync.
 * A partner id, taken from preferences or else fetched from the server, builds coreConnector. Its
 * access token is then fetched off the main thread and stored in accessToken before the
 * GFitConnector, cached per activity, is connected or reconnected. syncTrackingUnits reads one day
 * at a time from syncDays back until now, summarizes the buckets through tracked activities, and
 * reports only units that are new or changed compared with those passed in.
 */
package de.rennetra.dalnevia.worker

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ch.css.active365.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.single.CompositePermissionListener
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener
import com.garlerex.connector.module_gfit.GFitConnector
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.sdk.CoreConnector
import com.garlerex.connector.sdk.extension.subtract
import de.rennetra.dalnevia.BuildConfig
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.getPhrase
import de.rennetra.dalnevia.wearable.model.DataSource
import de.rennetra.dalnevia.wearable.model.SyncTrackingUnit
import de.rennetra.dalnevia.wearable.model.UpdatedTrackingUnit
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnectorBuilder
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexCoreConnectorBuilder
import de.rennetra.dalnevia.worker.activities.TrackedActivityFactory
import de.rennetra.dalnevia.worker.helpers.Optional
import de.rennetra.dalnevia.worker.helpers.orNull
import de.rennetra.dalnevia.worker.helpers.rangeTo
import de.rennetra.dalnevia.wrappers.FitnessWrapper
import de.rennetra.dalnevia.wrappers.GoogleSignInWrapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DurationFieldType

/**
 * All connection state lives in plain fields of this instance, so a fresh instance starts with no
 * connector, no token and a syncDays of 7.
 */
class GoogleFitHelperImpl(
    private val fitnessWrapper: FitnessWrapper,
    private val googleSignInWrapper: GoogleSignInWrapper,
    private val trackedActivityFactory: TrackedActivityFactory,
    private val googleFitConnectorBuilder: GoogleFitConnectorBuilder,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val wearableInteractor: WearableInteractor,
    private val garlerexCoreConnectorBuilder: GarlerexCoreConnectorBuilder,
) : GoogleFitHelper {

    companion object {
        private const val TAG = "GoogleFitHelperImpl"

        /**
         * Parsed with toInt when the companion is first used, so a non-numeric build value throws
         * at that point; requestPermissions passes it to subtract to get the start of the first
         * historic sync.
         */
        val historicSyncTime: Int = BuildConfig.GARLEREX_HISTORIC_SYNC_TIME.toInt()
    }

    /**
     * gFitConnector is only meaningful together with gFitConnectorActivity, the activity it was
     * built for; getOrCreateConnector keeps the two in step.
     */
    private var gFitConnector: GFitConnector? = null
    private var gFitConnectorActivity: AppCompatActivity? = null
    private var coreConnector: CoreConnector? = null
    /**
     * Filled by every connect, reconnect and sign-in; loadConnectedSources skips the token fetch
     * while it is non-null, whereas the other paths always fetch again.
     */
    private var accessToken: String? = null

    /**
     * Number of days before today's start of day that syncTrackingUnits reads; startWorker
     * overwrites it.
     */
    private var syncDays: Int = 7
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so the options are built once on first use and the same instance is shared by
     * isConnected, requestFitnessPermissions and getSignInAccount; every type is requested with
     * read access only.
     */
    private val fitnessOptionsLazy = lazy {
        fitnessWrapper.createFitnessOptionsBuilder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_HEART_POINTS, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_HEART_POINTS, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_WEIGHT_SUMMARY, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_BASAL_METABOLIC_RATE, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_BASAL_METABOLIC_RATE_SUMMARY, FitnessOptions.ACCESS_READ)
            .build()
    }

    /**
     * The same list is handed to the connector builder, authorization, connectLegacy and every
     * daily and epoch sync, so a type added here reaches all of them.
     */
    private val dataTypes: ArrayList<GFitDataType> = arrayListOf(
        GFitDataType.TYPE_STEP_COUNT_DELTA,
        GFitDataType.AGGREGATE_STEP_COUNT_DELTA,
        GFitDataType.TYPE_ACTIVITY_SEGMENT,
        GFitDataType.TYPE_WEIGHT,
        GFitDataType.TYPE_DISTANCE_DELTA,
        GFitDataType.TYPE_HEART_POINTS,
        GFitDataType.TYPE_CALORIES_EXPENDED,
        GFitDataType.AGGREGATE_CALORIES_EXPENDED
    )

    private fun authorizeGarlerexGoogleFit(
        activity: AppCompatActivity,
        onSuccess: (Boolean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Both callbacks are passed through unchanged; onSuccess receives whether access was
        // granted, not just that the call finished.
        getOrCreateConnector(activity).authorizeLegacyCallbacks(dataTypes, { granted ->
            onSuccess(granted)
        }, { exception ->
            onError(exception)
        })
    }

    private fun connectGoogleFit(activity: AppCompatActivity, listener: GoogleFitConnectionInterface?) {
        // A stored partner id picks the partner directly; only without one is the partner id fetched
        // from the server, and a null response ends the flow silently.
        sharedPreferenceManager.getGarlerexPartnerId()
            ?.let { partnerId ->
                coreConnector = garlerexCoreConnectorBuilder.buildCoreConnectorForPartner(partnerId)
                connectCoreConnector(activity, listener)
            }
            ?: wearableInteractor.getGarlerexPartnerId().subscribe(
                { response ->
                    response?.let {
                        coreConnector =
                            garlerexCoreConnectorBuilder.buildCoreConnectorForPartner(response)
                        connectCoreConnector(activity, listener)
                    }
                },
                { error ->
                    listener?.onError(HThrowable(error))
                }
            )
    }

    /**
     * With no coreConnector nothing happens and the listener is never called. Any token error
     * reaches onError with null instead of the cause.
     */
    private fun connectCoreConnector(activity: AppCompatActivity, listener: GoogleFitConnectionInterface?) {
        coreConnector?.let { connector ->
            getAccessTokenSingle(connector)
                .subscribe(
                    { token ->
                        accessToken = token
                        // The token is stored before the installation check, so it stays cached
                        // even when Google Fit is missing and the listener gets
                        // GOOGLE_FIT_NOT_INSTALLED.
                        if (!isGoogleFitInstalled(activity)) {
                            listener?.onError(
                                HThrowable(
                                    HThrowable.ErrorCode.GOOGLE_FIT_NOT_INSTALLED,
                                    ""
                                )
                            )
                        } else {
                            token?.let {
                                // The legacy connection is started before onMessage hands the
                                // token to the listener; with a null token neither happens.
                                getOrCreateConnector(activity).connectLegacy(dataTypes)
                                listener?.onMessage(it)
                            }
                        }
                    },
                    { error ->
                        listener?.onError(null)
                    })
        }
    }

    /**
     * Unlike connectCoreConnector, this skips the installation check and calls onConnected right
     * after starting reconnect, even when the token is null.
     */
    private fun reconnectCoreConnector(activity: AppCompatActivity, listener: GoogleFitConnectionInterface?) {
        coreConnector?.let { connector ->
            getAccessTokenSingle(connector)
                .subscribe(
                    { token ->
                        accessToken = token
                        getOrCreateConnector(activity).reconnect()
                        listener?.onConnected()
                    },
                    { error ->
                        listener?.onError(null)
                    })
        }
    }

    /**
     * Answers from the connector's connection state, while isConnected answers from the Google
     * sign-in account's permissions; the two can disagree.
     */
    override fun hasPermissions(activity: AppCompatActivity): Boolean {
        return getOrCreateConnector(activity).isConnected()
    }

    override fun connect(activity: AppCompatActivity, listener: GoogleFitConnectionInterface?) {
        // In the new Garlerex environment, when Garlerex may be called, legacy access is revoked
        // and that flag cleared before connecting again; otherwise it connects straight away.
        if (sharedPreferenceManager.isNewGarlerex() && sharedPreferenceManager.canCallGarlerex()) getOrCreateConnector(
            activity
        )

            .revokeAccessLegacy {
                // Clearing the flag means the revoke runs only once until something sets
                // canCallGarlerex to true again.
                sharedPreferenceManager.setCanCallGarlerex(false)
                connectGoogleFit(activity, listener)
            }
        else connectGoogleFit(activity, listener)
    }

    /**
     * Resolves the partner id the same way as connectGoogleFit but ends in loadConnectedSources. A
     * null server response calls no listener method, and an error reports null user information.
     */
    override fun syncGarlerex(listener: GarlerexConnectedSources) {
        sharedPreferenceManager.getGarlerexPartnerId()
            ?.let { partnerId ->
                coreConnector = garlerexCoreConnectorBuilder.buildCoreConnectorForPartner(partnerId)
                loadConnectedSources(listener)
            }
            ?: wearableInteractor.getGarlerexPartnerId().subscribe(
                { response ->
                    response?.let {
                        coreConnector =
                            garlerexCoreConnectorBuilder.buildCoreConnectorForPartner(response)
                        loadConnectedSources(listener)
                    }
                },
                {
                    listener.setUserInformation(null)
                }
            )
    }

    override fun onActivityResult(
        activity: AppCompatActivity,
        requestCode: Int,
        resultCode: Int,
        resultData: Intent?
    ) {
        // Results are only forwarded to the connector cached for this activity; a different
        // activity gets a newly built connector that did not start the request.
        getOrCreateConnector(activity).onActivityResult(requestCode, resultCode, resultData,)
    }

    private fun truncateToDate(dateWithTime: String): String {
        // Keeps the first ten characters, the yyyy-MM-dd part of an ISO timestamp, so it can be
        // compared with SyncTrackingUnit.actionDate; a shorter string throws
        // StringIndexOutOfBoundsException.
        return dateWithTime.substring(0..9)
    }

    @SuppressLint
    override fun startWorker(context: Context, days: Int) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Runs GoogleFitWorker every 25 minutes while a network is connected; the tag and the
        // unique work name are both "WORKMANAGER".
        val refreshRequest = PeriodicWorkRequest.Builder(
            GoogleFitWorker::class.java, 25, TimeUnit.MINUTES
        ).addTag("WORKMANAGER").setConstraints(constraints).build()

        // Only syncTrackingUnits on this same instance sees the new value.
        syncDays = days

        // REPLACE cancels any periodic work already queued under this name and schedules this
        // request in its place.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "WORKMANAGER", ExistingPeriodicWorkPolicy.REPLACE, refreshRequest
        )
    }

    private fun findMatchingTrackingUnit(
        trackingUnits: List<SyncTrackingUnit>,
        unit: UpdatedTrackingUnit,
    ): SyncTrackingUnit? {
        // Matches on the date part and the type; when several units match, the first one in the
        // list is used.
        return trackingUnits.firstOrNull { trackingUnit->
            truncateToDate(unit.actionDate) == trackingUnit.actionDate && trackingUnit.type == unit.type
        }
    }

    override fun isConnected(activity: Activity): Boolean =
        googleSignInWrapper.hasAccountPermissions(getSignInAccount(activity), getFitnessOptions())


    /**
     * fetchAccessToken blocks on an io thread and the result is delivered on the main thread. In
     * RxJava 2 a null return from the callable becomes an error, so a missing token reaches the
     * callers' error branch.
     */
    private fun getAccessTokenSingle(connector: CoreConnector): Single<String?> {
        return Single
            .fromCallable {
                connector.fetchAccessToken()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun showConnectDialog(
        activity: Activity,
        parentLayout: ViewGroup?,
        onSuccessAction: () -> Unit
    ) {
        // Checks ACTIVITY_RECOGNITION through Dexter. GoogleFitPermissionListener receives
        // onSuccessAction, and on denial a snackbar with a settings button is shown in
        // parentLayout.
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.ACTIVITY_RECOGNITION)
            .withListener(
                CompositePermissionListener(
                    GoogleFitPermissionListener(
                        parentLayout,
                        activity,
                        onSuccessAction
                    ),
                    SnackbarOnDeniedPermissionListener.Builder.with(
                        parentLayout,
                        activity.getPhrase(R.string.google_fit_data_body, "Vitalo", "Vitalo", "Vitalo")
                    ).withOpenSettingsButton(R.string.go_to_settings).build()
                )
            ).check()
    }

    override fun requestFitnessPermissions(activity: Activity) {
        val account = getSignInAccount(activity)
        // The account comes from a silent sign-in and may be null; the same fitness options as
        // isConnected are requested.
        googleSignInWrapper.signIn(activity, 707, account, getFitnessOptions())
    }

    private fun getFitnessOptions(): FitnessOptions = fitnessOptionsLazy.value

    override fun connectDataSource(
        activity: Activity,
        dataSource: DataSource,
        listener: GoogleFitConnectionInterface
    ) {
        // Only the sign-in intent is launched here; dataSource and listener are not used.
        requestGoogleSignIn(activity)
    }

    private fun getSignInAccount(activity: Activity): GoogleSignInAccount? =
        googleSignInWrapper.silentSignIn(activity, getFitnessOptions())

    override fun syncTrackingUnits(
        context: Context,
        trackingUnits: List<SyncTrackingUnit>,
        onUpdate: ((units: List<UpdatedTrackingUnit>, finished: Boolean) -> Unit)
    ) {
        // With syncDays at 7, start is midnight seven days ago and end is the current moment, so
        // eight calendar days including today are read.
        val start = DateTime()
            .withTimeAtStartOfDay()
            .minusDays(syncDays)

        val end = DateTime()
        // Without a previously signed-in Google account nothing is read and onUpdate gets no
        // units.
        val googleAccount = googleSignInWrapper.getLastSignedInAccount(context)
            ?: return onUpdate(emptyList(), true)

        // A new scope is created on each call and is not tied to any lifecycle, so onUpdate is
        // invoked from an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            val updatedUnits = mutableListOf<UpdatedTrackingUnit>()

            // One history read per day from start to end; each day waits for its read to finish
            // and then for the processing job the success listener launched, and the units of all
            // days are reported once, with finished set to true, when the last day is done.
            start.rangeTo(end).forEach { dateTime ->
                var job: Job? = null
                // Completed in the complete listener, which follows either the success or the
                // failure listener, so the loop never waits on a read that has ended.
                val readDone = CompletableDeferred<Unit>()
                fitnessWrapper.createHistoryClient(context, googleAccount)
                    .readData(buildDataReadRequest(dateTime))
                    .addOnSuccessListener { response ->
                        job = CoroutineScope(Dispatchers.IO).launch {
                            response?.buckets?.let { buckets ->
                                val processed = CompletableDeferred<Unit>()
                                // processBuckets calls back from its doFinally, so processed
                                // completes whether the summaries succeed or fail.
                                processBuckets(buckets, trackingUnits) { units, _ ->
                                    updatedUnits += units
                                    processed.complete(Unit)
                                }
                                processed.await()
                            }
                        }
                    }
                    .addOnFailureListener {
                        Log.d(TAG, "Couldn't load GoogleFit data error: " + it)
                        // A failed read marks the sync worker as no longer running.
                        sharedPreferenceManager.setWorkerRunning(false)
                    }
                    .addOnCompleteListener {
                        readDone.complete(Unit)
                    }
                // after the read completes, job is set only if the success listener ran
                readDone.await()
                job?.join()
            }
            // Called exactly once; a day whose read failed or returned no buckets adds nothing but
            // does not stop the later days.
            onUpdate(updatedUnits, true)
        }
    }

    override fun onRequestPermissionsResult(
        activity: AppCompatActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty grantResults, which Android delivers when a request is interrupted, is passed
        // on as a single PERMISSION_GRANTED entry.
        getOrCreateConnector(activity).onRequestPermissionsResult(requestCode, permissions, if (grantResults.isEmpty()) intArrayOf(PackageManager.PERMISSION_GRANTED) else grantResults)
    }

    override fun hasActivityRecognitionPermission(context: Context): Boolean {
        // Activity recognition became a runtime permission with Android Q; older versions always
        // count as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACTIVITY_RECOGNITION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Uses only the first entry of the user information. A null or empty result becomes an RxJava
     * error, so the listener gets null either way; the disposable is kept in a throwaway
     * CompositeDisposable.
     */
    private fun loadUserInformation(
        connector: CoreConnector,
        sources: GarlerexConnectedSources
    ) {
        CompositeDisposable().add(
            Single.fromCallable {
                connector.getUserInformation()?.firstOrNull()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sources.setUserInformation(it)
                }, {
                    sources.setUserInformation(null)
                })
        )
    }

    override fun disconnectDataSource(
        activity: Activity,
        dataSource: DataSource,
        listener: GoogleFitConnectionInterface
    ) {
        // Google Fit is disabled only when a silent sign-in yields an account; otherwise no call
        // is made.
        getSignInAccount(activity)?.let { account ->
            fitnessWrapper.createConfigClient(activity, account).disableFit()
        }
        // Reported right away for both outcomes, without waiting for disableFit to finish.
        listener.onConnected()
    }

    override fun requestPermissions(activity: AppCompatActivity) {
        authorizeGarlerexGoogleFit(activity, {
            // Once the historical data is fetched only daily and epoch sync runs; otherwise a
            // historic sync from historicSyncTime back is started and marked as completed.
            if (sharedPreferenceManager.isFetchHistoricalDataCompleted()) {

                // Here it is the granted flag; inside the callbacks below, it is the sync result.
                // Daily and epoch syncs are started together and neither waits for the other.
                if (it) getOrCreateConnector(activity).syncDailyTypes(
                    dataTypes
                ) {
                    if (!it.successful) {
                        Log.d(TAG, "Garlerex synchroniseDaily failed " + it.error)
                    }
                }
                if (it) getOrCreateConnector(activity).syncEpochTypes(
                    dataTypes
                ) {
                    if (!it.successful) {
                        Log.d(TAG, "Garlerex upload failed " + it.error)
                    }
                }
            } else if (it) {
                // The historic flag is set immediately after the syncs are started, not when they
                // finish, so a failed first sync is not retried by this path.
                syncFrom(activity, Date().subtract(historicSyncTime))
                sharedPreferenceManager.setHistoricalDataCompleted()
            }
        }, {})
    }

    /**
     * Both the daily and the epoch sync cover the range from date to now; failures are only logged
     * and nothing is reported to the caller.
     */
    override fun syncFrom(activity: AppCompatActivity, date: Date) {
        getOrCreateConnector(activity).syncDailyBetween(
            date,
            Date(),
            dataTypes
        ) {
            if (!it.successful) {
                Log.d(TAG, "Garlerex synchroniseDaily failed " + it.error)
            }
        }
        getOrCreateConnector(activity).syncEpochBetween(
            date,
            Date(),
            dataTypes
        ) {
            if (!it.successful) {
                Log.d(TAG, "Garlerex synchroniseEpoch failed " + it.error)
            }
        }

    }

    /**
     * Same partner id resolution as connectGoogleFit, but it ends in reconnectCoreConnector, which
     * reconnects an existing authorization instead of starting a new legacy connection.
     */
    override fun signIn(activity: AppCompatActivity, listener: GoogleFitConnectionInterface?) {
        sharedPreferenceManager.getGarlerexPartnerId()
            ?.let { partnerId ->
                coreConnector = garlerexCoreConnectorBuilder.buildCoreConnectorForPartner(partnerId)
                reconnectCoreConnector(activity, listener)
            }
            ?: wearableInteractor.getGarlerexPartnerId().subscribe(
                { response ->
                    response?.let {
                        coreConnector =
                            garlerexCoreConnectorBuilder.buildCoreConnectorForPartner(it)
                        reconnectCoreConnector(activity, listener)
                    }
                },
                { error ->
                    listener?.onError(HThrowable(error))
                }
            )
    }

    private fun getOrCreateConnector(activity: AppCompatActivity): GFitConnector {
        // The built connector is stored in gFitConnector, so later calls from the same activity
        // reuse the same connector; a new activity (a recreated screen) gets its own.
        if (gFitConnectorActivity !== activity) {
            // Compared by identity (!==), so an equal but different activity object also causes a
            // rebuild; the old connector is dropped.
            gFitConnector = googleFitConnectorBuilder.buildConnector(activity, dataTypes)
            gFitConnectorActivity = activity
        }
        // The first call always builds a connector, as gFitConnectorActivity starts as null.
        return gFitConnector!!
    }

    /**
     * Public but not an override; each call may also replace the cached connector if a different
     * activity is passed.
     */
    fun isGoogleFitInstalled(activity: AppCompatActivity): Boolean {
        return getOrCreateConnector(activity).isGoogleFitAvailable()
    }

    /**
     * Steps come from the derived estimated_steps stream of Google Play services, while the other
     * types are aggregated from their default sources. Buckets are split by activity type, with
     * segments of at least one second.
     */
    private fun buildDataReadRequest(date: DateTime): DataReadRequest {
        return DataReadRequest.Builder()
            .aggregate(
                com.google.android.gms.fitness.data.DataSource.Builder()
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setType(com.google.android.gms.fitness.data.DataSource.TYPE_DERIVED)
                    .setStreamName("estimated_steps")
                    .setAppPackageName("com.google.android.gms")
                    .build()
            )
            .aggregate(DataType.TYPE_ACTIVITY_SEGMENT)
            .aggregate(DataType.TYPE_DISTANCE_DELTA)
            .aggregate(DataType.TYPE_CALORIES_EXPENDED)
            .aggregate(DataType.TYPE_BASAL_METABOLIC_RATE)
            .aggregate(DataType.TYPE_HEART_POINTS)
            .aggregate(DataType.TYPE_WEIGHT)
            .bucketByActivityType(1, TimeUnit.SECONDS)
            .setTimeRange(
                date.millis, date.withFieldAdded(DurationFieldType.hours(), 23)
                    .withFieldAdded(DurationFieldType.minutes(), 59)
                    .withFieldAdded(DurationFieldType.seconds(), 59)
                    .millis, TimeUnit.MILLISECONDS
                           )
            .build()
    }

    private fun requestGoogleSignIn(activity: Activity) {
        googleSignInWrapper.launchSignInIntent(activity, 777)
    }

    private fun loadConnectedSources(
        garlerexDataSourcesListener: GarlerexConnectedSources
    ) {
        // A cached token is reused; otherwise one is fetched first, and a fetch error reports null
        // user information. Without a coreConnector no listener method is called.
        coreConnector?.let { connector ->
            if (accessToken != null) loadUserInformation(connector, garlerexDataSourcesListener)
            else getAccessTokenSingle(connector).subscribe({
                accessToken = it
                loadUserInformation(connector, garlerexDataSourcesListener)
            }, {
                garlerexDataSourcesListener.setUserInformation(null)
            })
        }
    }

    private fun processBuckets(
        buckets: List<Bucket>,
        trackingUnits: List<SyncTrackingUnit>,
        onUpdate: (units: List<UpdatedTrackingUnit>, finished: Boolean) -> Unit
    ) {
        val processedUnits = mutableListOf<UpdatedTrackingUnit>()

        // Each tracked activity summarizes the same buckets in its own Observable; Optional wraps
        // the result because RxJava 2 cannot emit null.
        val observables = trackedActivityFactory.createActivities()
            .map { trackedActivity ->
                Observable
                    .fromCallable {
                        Optional(trackedActivity.summarize(buckets))
                    }
            }
        disposables.add(
            Observable.merge(observables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on completion, on error and on disposal, so onUpdate always
                    // receives the units gathered until then.
                    onUpdate(processedUnits, true)
                }
                .subscribe(
                    { optionalTrackingUnit ->
                        val trackingUnit = optionalTrackingUnit.orNull<UpdatedTrackingUnit>()

                        trackingUnit?.let {
                            val matchingUnit = findMatchingTrackingUnit(trackingUnits, it)
                            // A unit is kept when no unit exists for that day and type, or when
                            // the value differs. For example, stored 5000 against summarized 5200
                            // is kept, while 5000 against 5000 is dropped.
                            if (matchingUnit == null || matchingUnit.value != it.value) {
                                processedUnits += it
                            }
                        }
                    },
                    {
                        // Any failing summary ends the merged stream; the worker is marked as no
                        // longer running here, just as when the history read itself fails.
                        Log.d(TAG, "a trackedActivity failed " + it.localizedMessage)
                        sharedPreferenceManager.setWorkerRunning(false)
                    }
                )
        )
    }

}
