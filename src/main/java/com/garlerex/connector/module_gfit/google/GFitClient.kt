/*
 * Holds process-wide Google Fit state and wraps the Fit history and sensor clients for the
 * connector. A user's stored data types are loaded from the local database and passed to
 * configureDataTypes, which fills the shared type list and builds fitnessOptions; the sign-in,
 * scope and revoke calls read that options object with a non-null assertion, so configuration must
 * run first. Read methods pass results to caller callbacks, readHistory with a timer-based
 * timeout. Sensor subscriptions are recorded in listenerMap for later removal, and a
 * USER_ACCESS_REVOKED status from any read or registration runs the shared revocation handling.
 */
package com.garlerex.connector.module_gfit.google

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.OnDataPointListener
import com.google.android.gms.fitness.request.SensorRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.garlerex.connector.commons.networking.GarlerexDataService
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.module_gfit.data.SupportedDataTypes
import com.garlerex.connector.module_gfit.service.GFitDBManager
import com.garlerex.connector.module_gfit.service.GFitSyncDataManager
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.extension.getTimeDifferenceFor
import com.garlerex.connector.sdk.extension.toPreferenceValue
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.network.Source
import com.garlerex.connector.sdk.util.PreferenceUtils
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.Timed
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal object GFitClient {
    /**
     * Null until configureDataTypes runs; rebuilt from scratch on each configuration call.
     */
    internal var fitnessOptions: FitnessOptions? = null
    internal var disconnectionListener: GoogleFitUserDisconnectionListener? = null
    /**
     * The data types that matched a Fit type during the last configureDataTypes call; the
     * readable, writable and count accessors all read this list.
     */
    private var dataTypes = arrayListOf<GFitDataType>()
    /**
     * One sensor listener per DataType, filled only after a registration succeeds;
     * unregisterListeners removes these and empties the map.
     */
    private val listenerMap = hashMapOf<DataType, OnDataPointListener>()

    //region DB_RESOLUTION

    internal fun loadUserDataTypes(
        context: Context,
        credentials: KeychainAssistant
    ): List<GFitDataType>? {
        // Called outside the try blocks, so a failure to obtain credentials reaches the caller
        // instead of producing null.
        val userID = credentials.requireCredentials()
        var types: List<GFitDataType>? = null
        try {
            // A failure with the default database manager is logged and retried once with a
            // manager built with an explicit version argument; null is returned only when both
            // attempts throw.
            types = loadDataTypes(context, GFitDBManager(context), userID)
        } catch (e: Throwable) {
            Logger.exception("GFitClient", e)
            try {
                types = loadDataTypes(context, GFitDBManager(context, "4.10.1"), userID)
            } catch (e: Throwable) {
                Logger.exception("GFitClient", e)
            }
        }
        return types
    }

    /*
    * We try to find the latest version of the DB initially.
    * If we can't find it there, we try the original one.
    * */
    private fun loadDataTypes(
        context: Context,
        dbManager: GFitDBManager,
        userID: String
    ): List<GFitDataType> {
        var types: List<GFitDataType> = listOf()
        val entity = dbManager.findUserEntity(context, userID)
        // A missing entity and an entity with a null or empty type list are handled the same way:
        // an empty list is stored for the user and returned.
        if (entity != null && entity.dataTypes.isNullOrEmpty().not()) {
            types = entity.dataTypes
        } else {
            dbManager.storeUserData(context, userID, types)
        }
        // With no types, configureDataTypes is skipped, so the shared list and fitnessOptions keep
        // whatever the previous configuration left.
        if (types.isEmpty().not()) {
            configureDataTypes(types)
        }
        // The count comes from the shared list filled by configureDataTypes, not from the list
        // this method returns.
        Logger.success("GFitClient", "Verified ${getDataTypes().size} GFitDataTypes for given user.")
        return types
    }
//endregion

    //region PUBLIC_ACCESSORS

    internal fun filterReadableTypes(types: List<GFitDataType>): List<GFitDataType> {
        val dataTypes = arrayListOf<GFitDataType>()
        for (type: GFitDataType in types) {
            if (SupportedDataTypes.isSupportedType(type) && type !== GFitDataType.TYPE_SLEEP_SEGMENT) {
                dataTypes.add(type)
            }
        }
        return dataTypes
    }

    /**
     * Same shape as filterReadableTypes but keeps only basic types, so a supported type that is
     * not basic is dropped here.
     */
    internal fun filterWritableTypes(types: List<GFitDataType>): List<GFitDataType> {
        val dataTypes = arrayListOf<GFitDataType>()
        for (type in types) {
            if (SupportedDataTypes.isBasicType(type) && type !== GFitDataType.TYPE_SLEEP_SEGMENT) {
                dataTypes.add(type)
            }
        }
        return dataTypes
    }

    //endregion
    //region PUBLIC_MUTATORS
    //region DATA_OPERATIONS

    /** Configures data types to pass them to the [FitnessOptions] Class.
     * */
    internal fun configureDataTypes(list: List<GFitDataType>) {
        // Clearing first means a type that no longer matches after reconfiguration disappears from
        // every accessor.
        dataTypes.clear()
        // Read access to sleep sessions is requested even when the list is empty or has no match.
        val builder = FitnessOptions.builder().accessSleepSessions(FitnessOptions.ACCESS_READ)
        list.forEach { gFitDataType ->
            SupportedDataTypes.getCombinedDataTypes().firstOrNull {
                it.name.contains(gFitDataType.type.name, ignoreCase = true)
            }?.run {
                builder.addDataType(this, FitnessOptions.ACCESS_READ)
                dataTypes.add(gFitDataType)
            }

        }
        // The options are assigned in a single step after the loop, so other callers never see a
        // partly built object.
        fitnessOptions = builder.build()
    }

    /** Fetches the current Google SDK data types stored in [FitnessOptions] configured by default access [configureDataTypes].
     * */
    internal fun getReadableDataTypes(): List<GFitDataType> {
        val dataTypes = arrayListOf<GFitDataType>()

        for (type in GFitClient.dataTypes) {
            if (SupportedDataTypes.isSupportedType(type) && type !== GFitDataType.TYPE_SLEEP_SEGMENT) {
                dataTypes.add(type)
            }
        }

        return dataTypes
    }

    /** Fetches the current Google SDK data types stored in [FitnessOptions] configured by default access [configureDataTypes].
     * */
    internal fun getWritableDataTypes(): List<GFitDataType> {
        val dataTypes = arrayListOf<GFitDataType>()

        for (type in GFitClient.dataTypes) {
            if (SupportedDataTypes.isBasicType(type) && type !== GFitDataType.TYPE_SLEEP_SEGMENT) {
                dataTypes.add(type)
            }
        }

        return dataTypes
    }

    /** Fetches the current Google SDK data types stored in [FitnessOptions] configured by default access [configureDataTypes].
     * */
    internal fun getDataTypes() = this.dataTypes

    //endregion
    //endregion
    //region STATES

    internal fun hasDataTypes(): Boolean {
        return dataTypes.isNotEmpty()
    }

    /**
     *  Returns true if the associated Google Account has accepted any permissions in the past. Does not account for current token status.
     */
    internal fun hasGrantedScopes(context: Context): Boolean {
        // Throws NullPointerException if configureDataTypes has not run, since fitnessOptions is
        // still null.
        val account = GoogleSignIn.getAccountForExtension(context, fitnessOptions!!)
        return account.grantedScopes.isEmpty().not()
    }

    internal fun hasListeners(): Boolean {
        return listenerMap.isEmpty().not()
    }

    //endregion
    //region UTIL_FUNCTIONS
    internal fun unregisterListeners(context: Context, account: GoogleSignInAccount) {
        // Removal tasks are not awaited; the map and the provider's registered types are cleared
        // right away, whatever the outcome.
        val client = Fitness.getSensorsClient(context, account)
        for (listener in listenerMap.values) {
            client.remove(listener)
        }
        listenerMap.clear()
        SubscribedGFitDataProvider.clearRegisteredTypes()
    }

    internal fun revokeCredentials(context: Context) {
        try {
            // Any failure, including a null fitnessOptions, is caught and logged, so callers such
            // as handleAccessRevoked continue. The returned revokeAccess task is not awaited.
            val options =
                GoogleSignInOptions.Builder().addExtension(fitnessOptions!!).build()
            GoogleSignIn.getClient(context, options).revokeAccess()
        } catch (t: Throwable) {
            Logger.error("GFitClient", "Failed to revoke user SDK Credentials.", t)
        }
    }

    internal fun storeAccessToken(accessToken: String) {
        // Each key joins a simple class name to the GFIT_NATIVE preference key. For the first, the
        // name is that of the DataType constant's runtime class, not the sleep-segment type name.
        val listenerKey: String =
            "${DataType.TYPE_SLEEP_SEGMENT.javaClass.simpleName}${Source.GFIT_NATIVE.getPrefKey()}"
        val stepKey: String =
            "${EpochValue::class.java.simpleName}${Source.GFIT_NATIVE.getPrefKey()}"
        val hydrationKey: String =
            "${DailyValue::class.java.simpleName}${Source.GFIT_NATIVE.getPrefKey()}"

        // All three entries store the token with a value built from the current date through
        // getTimeDifferenceFor(1), each under its own key.
        PreferenceUtils.putValue(
            accessToken,
            Date().getTimeDifferenceFor(1).toPreferenceValue(),
            listenerKey
        )
        PreferenceUtils.putValue(
            accessToken,
            Date().getTimeDifferenceFor(1).toPreferenceValue(),
            stepKey
        )
        PreferenceUtils.putValue(
            accessToken,
            Date().getTimeDifferenceFor(1).toPreferenceValue(),
            hydrationKey
        )
    }
    //endregion
    //region IO_OPERATIONS
    //region LISTENER_CHECKS
    internal fun onListenerRegistered(dataType: DataType, onResponse: OnDataPointListener, aVoid: Void?) {
        // The log's five-minute figure matches the sampling rate requested in subscribeToSensor.
        Logger.success("GFitClient", "Registered to $dataType events every 5 Minutes")
        // A second successful registration for the same type replaces the stored listener, so
        // unregisterListeners only removes the latest one.
        listenerMap[dataType] = onResponse
    }

    internal fun onRegisterFailure(dataType: DataType, context: Context, e: Exception) {
        // Non-API exceptions map to -1, so only an ApiException with code 4 triggers the
        // revocation handling; others are just logged.
        val status = (e as? ApiException)?.statusCode ?: -1
        Logger.warn("GFitClient", "Registration to $dataType failed error $status.")
        if (status == GFitStatusCode.USER_ACCESS_REVOKED.code) {
            handleAccessRevoked(context)
        }
    }
    //endregion
    //region ERROR_HANDLING

    /**
     *  Handles the 'USER_ACCESS_REVOKED' status coming back from the Google SDK.
     *
     *  The current implementation is as follows:
     *
     *  - The GFit DB is wiped and preferences are updated.
     *  - Google SDK Permissions are cleared.
     *  - The [GoogleFitUserDisconnectionListener] is invoked with the necessary token when available.
     *  - A delete request to Backend is triggered.
     *  - The Service is stopped
     *  - The GFit connection preference is reset.
     */
    internal fun handleAccessRevoked(context: Context) {
        Logger.alert("GFitClient", "Warning: the Google Fit SDK returned 'USER_ACCESS_REVOKED'. Revoking permissions and notifying Backend.")
        try {
            // Does nothing unless the GFit connection flag is set. The flag is set back to false
            // on both the normal and the error path, so later revoked responses for the same user
            // become no-ops.
            if (PreferencesManager.getPreference(
                    "GarlerexConnectorPrefGFit",
                    false
                )
            ) {
                val credentials = KeychainAssistant(context)
                // The backend delete is requested before credentials are read, so it still runs if
                // requireCredentials then throws.
                GarlerexDataService(context, Source.GFIT_NATIVE).deleteDataSource()

                val userAccessToken = credentials.requireCredentials()
                Logger.warn("GFitClient", "User was disconnected from google fit in background. disabling service, synchronization and deleting data source.")

                /* Clear any user profile data that's present.
                * */
                GFitDBManager(context).deleteUserData(context, userAccessToken)
                // Runs after the database wipe and before the SDK revoke, so the token is recorded
                // even if later steps fail.
                storeAccessToken(userAccessToken)
                revokeCredentials(context)
                disconnectionListener?.onUserDisconnected(userAccessToken)
                GFitSyncDataManager(context).stopSync()
                PreferencesManager.putPreference(
                    "GarlerexConnectorPrefGFit",
                    false
                )
            }
        } catch (t: Throwable) {
            // A failure at any step ends up here: the SDK revoke, sync stop and flag reset are
            // repeated, but the database wipe and the disconnection listener are skipped if they
            // had not yet run.
            Logger.error("GFitClient", t.message, t)
            revokeCredentials(context)
            GFitSyncDataManager(context).stopSync()
            PreferencesManager.putPreference(
                "GarlerexConnectorPrefGFit",
                false
            )
        }
    }

    //endregion
    //region READ_OPERATIONS
    private fun onTimerTick(
        elapsedMs: Ref.LongRef,
        disposable: CompositeDisposable,
        onResponse: (DataReadResponse?) -> Unit,
        readRequestTask: Task<DataReadResponse>,
        timed: Timed<Long>
    ) {
        // Despite the name, the counter counts timer ticks, not milliseconds.
        elapsedMs.element += 1
        // Each tick adds one, so this trips once more than 20 ticks have passed; at one
        // tick per second that is roughly 20 seconds, after which the caller gets null.
        if (elapsedMs.element > 20) {
            // Setting -100 takes the counter far from the limit, so ticks that arrive before
            // disposal takes effect cannot trip the timeout again; it would take 121 more ticks.
            elapsedMs.element = -100
            disposable.dispose()
            onResponse(null)
        }
        // Checked after the timeout test, so on the 21st tick the timeout is delivered even if the
        // task has just completed; the respond wrapper in readHistory then lets only the first
        // result through.
        if (readRequestTask.isComplete) {
            elapsedMs.element = -100
            disposable.dispose()
        }
    }

    private fun scheduleReadTimeout(
        disposable: CompositeDisposable,
        onResponse: (DataReadResponse?) -> Unit,
        readRequestTask: Task<DataReadResponse>
    ) {
        // A Ref.LongRef is used so the subscribe lambda and onTimerTick share and change one
        // counter between ticks.
        val elapsedMs = Ref.LongRef()
        elapsedMs.element = 0
        // If the read task has already finished and disposed the composite, CompositeDisposable
        // disposes this new subscription immediately, so no timeout runs.
        disposable.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .timeInterval()
                .subscribeOn(Schedulers.io())
                .subscribe { onTimerTick(elapsedMs, disposable, onResponse, readRequestTask, it) })
    }

    /**
     * Used for a cancelled read task; cancellation reaches the caller as null, the same as a
     * timeout.
     */
    private fun onReadTimeout(disposable: CompositeDisposable, onResponse: (DataReadResponse?) -> Unit) {
        disposable.dispose()
        onResponse(null)
    }

    private fun onReadSuccess(disposable: CompositeDisposable, onResponse: (DataReadResponse?) -> Unit, response: DataReadResponse) {
        disposable.dispose()
        onResponse(response)
    }

    private fun onHistoryReadFailure(
        disposable: CompositeDisposable,
        readRequest: DataReadRequest,
        context: Context,
        onResponse: (DataReadResponse?) -> Unit,
        e: Exception
    ) {
        // Disposing first stops the timer so it cannot deliver null later on this path.
        disposable.dispose()
        val status = (e as? ApiException)?.statusCode ?: -1
        Logger.error("GFitClient", "${readRequest.aggregatedDataTypes}/${readRequest.dataTypes}::Failure", e)
        // On revoked access the caller's callback is never invoked: the timer is already disposed
        // and only handleAccessRevoked runs.
        if (status == GFitStatusCode.USER_ACCESS_REVOKED.code) {
            handleAccessRevoked(context)
        } else {
            onResponse(null)
        }
    }

    internal fun readHistory(
        context: Context,
        account: GoogleSignInAccount,
        readRequest: DataReadRequest,
        onResponse: (DataReadResponse?) -> Unit
    ) {
        // One composite per read, so success, cancellation, failure and the timer can each dispose
        // the same timer subscription.
        val disposable = CompositeDisposable()
        val delivered = AtomicBoolean(false)
        // compareAndSet lets only the first of success, cancellation, failure or timeout reach
        // onResponse; any later result is dropped.
        val respond: (DataReadResponse?) -> Unit = { if (delivered.compareAndSet(false, true)) onResponse(it) }
        val task = Fitness.getHistoryClient(context, account)
            .readData(readRequest)
            .addOnSuccessListener { onReadSuccess(disposable, respond, it) }
            .addOnCanceledListener { onReadTimeout(disposable, respond) }
            .addOnFailureListener { onHistoryReadFailure(disposable, readRequest, context, respond, it) }
        // Scheduled after the listeners are attached, because the timer polls the returned task's
        // completion.
        scheduleReadTimeout(disposable, respond, task)
    }

    internal fun readDailyStepTotal(
        context: Context,
        account: GoogleSignInAccount,
        type: DataType,
        startDate: Date,
        endDate: Date,
        onResponse: (DataReadResponse?) -> Unit
    ) {
        // Aggregates the estimated_steps derived stream from the Play services package, whatever
        // DataType the caller passes in; that argument is only used in log messages.
        val source = DataSource.Builder()
            .setAppPackageName("com.google.android.gms")
            .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .setType(DataSource.TYPE_DERIVED)
            .setStreamName("estimated_steps")
            .build()
        // One bucket per day over the range; a range covering exactly three days gives three daily
        // buckets. Unlike readHistory, there is no timeout and no guard against repeat delivery.
        val readData = DataReadRequest.Builder()
            .aggregate(source)
            .bucketByTime(1, TimeUnit.DAYS)
            .setTimeRange(startDate.time, endDate.time, TimeUnit.MILLISECONDS)
            .build()
        Fitness.getHistoryClient(context, account)
            .readData(readData)
            .addOnSuccessListener { onDailyStepTotalSuccess(type, onResponse, it) }
            .addOnFailureListener { onDailyStepTotalFailure(type, context, onResponse, it) }
    }

    private fun onDailyStepTotalFailure(
        type: DataType,
        context: Context,
        onResponse: (DataReadResponse?) -> Unit,
        e: Exception
    ) {
        // Same status mapping as the other failure handlers: code 4 runs revocation and leaves the
        // callback uncalled; any other failure delivers null.
        val status = (e as? ApiException)?.statusCode ?: -1
        Logger.warn("GFitClient", "${type.getName()}::DailyStepTotal::Failure::$status.")
        if (status == GFitStatusCode.USER_ACCESS_REVOKED.code) {
            handleAccessRevoked(context)
        } else {
            onResponse(null)
        }
    }

    private fun onDailyStepTotalSuccess(type: DataType, onResponse: (DataReadResponse?) -> Unit, response: DataReadResponse) {
        Logger.success("GFitClient", "${type.getName()}::DailyStepTotal::Success")
        onResponse(response)
    }

    /**
     * Calls the history client's readDailyTotal for the type; on success the resulting DataSet is
     * passed to the callback without changes.
     */
    internal fun readDailyTotal(
        context: Context,
        account: GoogleSignInAccount,
        type: DataType,
        onResponse: (DataSet?) -> Unit
    ) {
        // No timeout is attached, so the callback waits on the SDK task alone.
        Fitness.getHistoryClient(context, account)
            .readDailyTotal(type)
            .addOnSuccessListener { onDailyTotalSuccess(type, onResponse, it) }
            .addOnFailureListener { onDailyTotalFailure(type, context, onResponse, it) }
    }

    /**
     * On code 4 the callback is never called; callers waiting on it must not rely on a null to
     * finish.
     */
    private fun onDailyTotalFailure(type: DataType, context: Context, onResponse: (DataSet?) -> Unit, e: Exception) {
        val status = (e as? ApiException)?.statusCode ?: -1
        Logger.warn("GFitClient", "${type.getName()}::DailyTotal::Failure::$status.")
        if (status == GFitStatusCode.USER_ACCESS_REVOKED.code) {
            handleAccessRevoked(context)
        } else {
            onResponse(null)
        }
    }

    private fun onDailyTotalSuccess(type: DataType, onResponse: (DataSet?) -> Unit, set: DataSet) {
        Logger.success("GFitClient", "${type.getName()}::DailyTotal::Success")
        onResponse(set)
    }

    /**
     * Same as readDailyTotal but reads the total from data on the local device through
     * readDailyTotalFromLocalDevice.
     */
    internal fun readDailyTotalSummary(
        context: Context,
        account: GoogleSignInAccount,
        type: DataType,
        onResponse: (DataSet?) -> Unit
    ) {
        Fitness.getHistoryClient(context, account)
            .readDailyTotalFromLocalDevice(type)
            .addOnSuccessListener { onDailyTotalReadSuccess(type, onResponse, it) }
            .addOnFailureListener { onDailyTotalReadFailure(type, context, onResponse, it) }
    }

    /**
     * Mirrors onDailyTotalFailure, including the shared log label, so log lines do not show which
     * of the two daily reads failed.
     */
    private fun onDailyTotalReadFailure(type: DataType, context: Context, onResponse: (DataSet?) -> Unit, e: Exception) {
        val status = (e as? ApiException)?.statusCode ?: -1
        Logger.warn("GFitClient", "${type.getName()}::DailyTotal::Failure::$status.")
        if (status == GFitStatusCode.USER_ACCESS_REVOKED.code) {
            handleAccessRevoked(context)
        } else {
            onResponse(null)
        }
    }

    private fun onDailyTotalReadSuccess(type: DataType, onResponse: (DataSet?) -> Unit, set: DataSet) {
        Logger.success("GFitClient", "${type.getName()}::DailyTotal::Success")
        onResponse(set)
    }

    //endregion
    //region SUBSCRIPTION_OPERATIONS
    internal fun subscribeToSensor(
        context: Context,
        account: GoogleSignInAccount,
        dataType: DataType,
        onResponse: OnDataPointListener
    ) {
        // Asks for samples every five minutes. The listener is added to the SDK at once but
        // recorded in listenerMap only on success, so a failed registration leaves nothing for
        // unregisterListeners to remove.
        val sensorRequest = SensorRequest.Builder().setDataType(dataType).setSamplingRate(5, TimeUnit.MINUTES).build()
        Fitness.getSensorsClient(context, account)
            .add(sensorRequest, onResponse)
            .addOnSuccessListener { onListenerRegistered(dataType, onResponse, it) }
            .addOnFailureListener { onRegisterFailure(dataType, context, it) }
    }
    //endregion
    //endregion

    internal enum class GFitStatusCode(val code: Int) {
        /**
         * Compared with ApiException.statusCode in each failure handler to decide whether to run
         * handleAccessRevoked.
         */
        USER_ACCESS_REVOKED(4)
    }
}
