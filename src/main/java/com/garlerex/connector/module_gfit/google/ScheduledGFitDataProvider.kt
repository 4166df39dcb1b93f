/*
 * Issues Google Fit reads for daily values, per-epoch samples and sleep sessions, and turns their
 * results into DynamicValue callbacks. Daily requests follow a chain: an aggregated per-day read,
 * then a raw per-day read, then an unbucketed raw read for a fixed list of types, and finally an
 * empty list from notifyRawDailyUnsupported. At each step a synchronous exception moves to the
 * next step, and a null response does the same after the aggregated read and after the last raw
 * read. A revoked-access ApiException instead stops the chain in GFitClient.handleAccessRevoked.
 * The daily and epoch entry points do nothing unless the PREF_GFIT_DAILY preference is true.
 */
package com.garlerex.connector.module_gfit.google

import android.content.Context
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.SessionsClient
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.SessionReadResponse
import com.garlerex.connector.module_gfit.DailyDataSetProcessor
import com.garlerex.connector.module_gfit.DailyReadResponseHandler
import com.garlerex.connector.module_gfit.DailyResponseProcessor
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.module_gfit.data.SleepStage
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.auth.PreferencesManager
import com.garlerex.connector.sdk.extension.formatDate
import com.garlerex.connector.sdk.extension.isSameDay
import com.garlerex.connector.sdk.extension.minusDays
import com.garlerex.connector.sdk.extension.plusDays
import com.garlerex.connector.sdk.extension.startOfDay
import com.garlerex.connector.sdk.extension.truncateTime
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.logger.TAG
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.model.data.Epoch
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.network.Source
import com.garlerex.connector.sdk.util.PreferenceUtils

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Preference key read with a default of false; requestDailyData and requestEpochData return at
 * once unless it has been set to true.
 */
private const val PREF_GFIT_DAILY = "GarlerexConnectorPrefGFit"

internal object ScheduledGFitDataProvider {

    /**
     * Labels the log messages of the epoch and daily paths here and in the response callbacks.
     */
    enum class EventType { EPOCH, DAILY }

    /**
     * Shared, mutable and nullable: requestAggregatedDaily, requestRawDaily, requestDailyData and
     * requestEpochData each overwrite it, so it holds the assistant from the latest of these
     * calls.
     */
    internal var keychainAssistant: KeychainAssistant? = null

    internal fun requestAggregatedDaily(
        context: Context,
        keychainAssistant: KeychainAssistant,
        dataType: DataType,
        startDate: Date,
        endDate: Date,
        callback: (List<DynamicValue>) -> Unit
    ) {
        this.keychainAssistant = keychainAssistant
        Logger.debug(TAG, "Requesting AggregatedDaily ${dataType.name} data from $startDate to $endDate")
        try {
            // Builds one aggregate bucket per day over startDate to endDate. Exceptions raised
            // while building or sending the request are caught below and lead to the raw read.
            val dailyRequest = DataReadRequest.Builder()
                .enableServerQueries()
                .aggregate(dataType)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startDate.time, endDate.time, TimeUnit.MILLISECONDS)
                .build()

            // The !! throws NullPointerException when GFitClient.fitnessOptions is null, and none
            // of the catch clauses below handles that.
            val googleApiFitness = GoogleSignIn.getAccountForExtension(context, GFitClient.fitnessOptions!!)
            GFitClient.readHistory(
                context,
                googleApiFitness,
                dailyRequest,
                AggregatedDailyResponseCallback(dataType, context, startDate, endDate, keychainAssistant, callback),
            )
        } catch (e: ApiException) {
            // A revoked-access status stops the chain: handleAccessRevoked runs and the callback
            // is never invoked. Any other API status moves on to the raw read.
            if(e.statusCode == GFitClient.GFitStatusCode.USER_ACCESS_REVOKED.code) {
                GFitClient.handleAccessRevoked(context)
            } else {
                requestRawDaily(dataType, context, startDate, endDate, keychainAssistant, callback)
            }
        } catch (ex: IllegalStateException) {
            requestRawDaily(dataType, context, startDate, endDate, keychainAssistant, callback)
        } catch (unsupported: IllegalArgumentException) {
            requestRawDaily(dataType, context, startDate, endDate, keychainAssistant, callback)
        }
    }

    internal fun requestRawDaily(
        dataType: DataType,
        context: Context,
        startDate: Date,
        endDate: Date,
        keychainAssistant: KeychainAssistant,
        callback: (List<DynamicValue>) -> Unit
    ) {
        // The warning is logged on every call, because requestAggregatedDaily and
        // AggregatedDailyResponseCallback both call this method after an aggregated attempt has
        // failed.
        Logger.warning(
            TAG,
            "Aggregated ${EventType.DAILY} ${dataType.name} value not possible.\n>\tTrying to overcome the situation with raw daily request."
        )
        this.keychainAssistant = keychainAssistant
        Logger.debug(TAG, "Requesting raw Daily ${dataType.name} data from $startDate to $endDate")
        try {
            // Reads raw points of dataType instead of an aggregate, still bucketed per day.
            // DailyReadResponseHandler gets the dates and the callback but not the assistant.
            val dailyRequest = DataReadRequest.Builder()
                .enableServerQueries()
                .read(dataType)
                .bucketByTime(1, TimeUnit.DAYS)
                .setTimeRange(startDate.time, endDate.time, TimeUnit.MILLISECONDS)
                .build()

            val googleApiFitness = GoogleSignIn.getAccountForExtension(context, GFitClient.fitnessOptions!!)
            GFitClient.readHistory(
                context,
                googleApiFitness,
                dailyRequest,
                DailyReadResponseHandler(dataType, context, startDate, endDate, callback),
            )
        } catch (e: ApiException) {
            // Same rule as the aggregated step: revoked access ends in handleAccessRevoked, while
            // any other status and the two builder exceptions go on to requestDailyFallback.
            if (e.statusCode == GFitClient.GFitStatusCode.USER_ACCESS_REVOKED.code) {
                GFitClient.handleAccessRevoked(context)
            } else {
                requestDailyFallback(dataType, context, startDate, endDate, callback)
            }
        } catch (ex: IllegalStateException) {
            requestDailyFallback(dataType, context, startDate, endDate, callback)
        } catch (unsupported: IllegalArgumentException) {
            requestDailyFallback(dataType, context, startDate, endDate, callback)
        }
    }

    internal fun notifyRawDailyUnsupported(
        dataType: DataType,
        callback: (List<DynamicValue>) -> Unit
    ) {
        Logger.error(TAG, "Raw ${EventType.DAILY} ${dataType.name} value not possible. Make sure you are requesting the correct dataType.")
        // Terminal step of the daily chains: an empty list is delivered, so the caller still
        // receives a callback after every other step has failed.
        callback(emptyList())
    }

    private fun requestDailyForToday(
        dataType: GFitDataType,
        date: Date?,
        context: Context,
        googleApiClient: GoogleSignInAccount,
        keychainAssistant: KeychainAssistant,
        callback: (List<DynamicValue>) -> Unit
    ) {
        // date is used only for this log line; readDailyTotal gets no date, and
        // DailyDataSetProcessor gets the assistant and the account.
        Logger.debug(TAG, "Requesting DAILY ${dataType.name} data for today, ${date?.formatDate("dd/MM/YYYY")}")
        GFitClient.readDailyTotal(
            context,
            googleApiClient,
            dataType.type,
            DailyDataSetProcessor(
                dataType.type,
                context,
                keychainAssistant,
                callback,
                googleApiClient
            ),
        )
    }

    fun requestDailyData(
        context: Context,
        keychainAssistant: KeychainAssistant,
        type: GFitDataType,
        startDate: Date?,
        endDate: Date?,
        onDailyReceived: (List<DynamicValue>) -> Unit
    ) {
        this.keychainAssistant = keychainAssistant
        // The account is resolved before the preference check, so a null fitnessOptions throws
        // even when daily reading is disabled.
        val fitnessOptions = GFitClient.fitnessOptions!!
        val googleUser = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
        // today is five days after now, not the current date, and it is used only to choose
        // finalAvailableEndDate.
        val today = Date().plusDays(5)
        if (!PreferencesManager.getPreference(PREF_GFIT_DAILY, false)) return
        else {
            if (startDate != null) {
                // Example with endDate null and startDate three days ago: today (now plus 5 days)
                // is after startDate, so the end becomes today.truncateTime(). The third branch is
                // reached only when startDate is not before now plus 5 days, and the last only
                // when startDate.truncateTime() is also not after now.
                val finalAvailableEndDate = when {
                    endDate != null -> endDate
                    today.after(startDate) -> today.truncateTime()
                    startDate.truncateTime().after(Date()) -> Date()
                    else -> startDate.truncateTime()
                }
                // Step types take their own path for any start date, including the current day,
                // and call readDailyStepTotal with the computed range and a DailyResponseProcessor
                // wrapping the callback.
                if (type == GFitDataType.TYPE_STEP_COUNT_DELTA || type == GFitDataType.AGGREGATE_STEP_COUNT_DELTA) {
                    GFitClient.readDailyStepTotal(
                        context,
                        googleUser,
                        type.type,
                        startDate,
                        finalAvailableEndDate,
                        DailyResponseProcessor(onDailyReceived),
                    )
                } else if (!startDate.isSameDay(Date())) {
                    // A start on an earlier or later day goes through the aggregated chain with
                    // the computed end. A start on the current day ignores endDate and asks for
                    // today's total instead.
                    Logger.debug(TAG, "Requesting DAILY ${type.name} data between ${startDate.formatDate("dd/MM/YYYY")} and ${endDate?.formatDate("dd/MM/YYYY")}")
                    requestAggregatedDaily(context, keychainAssistant, type.type, startDate, finalAvailableEndDate, onDailyReceived)
                } else {
                    requestDailyForToday(type, startDate, context, googleUser, keychainAssistant, onDailyReceived)
                }
            } else {
                // A null startDate always means today's total, whatever endDate holds.
                requestDailyForToday(type, Date().startOfDay(), context, googleUser, keychainAssistant, onDailyReceived)
            }
        }
    }

    fun requestEpochData(
        context: Context,
        keychainAssistant: KeychainAssistant,
        type: DataType,
        from: Date,
        to: Date,
        onEpochReceived: (List<DynamicValue>) -> Unit
    ) {
        if (!PreferencesManager.getPreference(PREF_GFIT_DAILY, false)) return
        else {
            this.keychainAssistant = keychainAssistant
            // Example: from = yesterday 15:00 and to = now gives yesterday's start of day as the
            // start. Because to lies after that start and is not after now, the end is to
            // unchanged.
            val finalStartDate = computeEpochStart(from)
            val finalEndDate = computeEpochEnd(to.time, finalStartDate)

            Logger.debug(TAG, "Requesting EPOCH ${type.name} data from ${Date(finalStartDate)} to ${Date(finalEndDate)}")
            // This call sits outside the try below, so exceptions from building or sending the
            // calorie request reach the caller.
            if (type == DataType.TYPE_CALORIES_EXPENDED || type == DataType.AGGREGATE_CALORIES_EXPENDED) {
                handleCalories(context, type, finalStartDate, finalEndDate, onEpochReceived)
            } else try {
                // Other types are read raw over the whole range with no bucketing, and the results
                // arrive through the EpochResponseCallback set up in executeReadRequest.
                val request = DataReadRequest.Builder()
                    .read(type)
                    .setTimeRange(finalStartDate, finalEndDate, TimeUnit.MILLISECONDS)
                    .enableServerQueries()
                    .build()
                executeReadRequest(context, request, type, onEpochReceived)
            } catch (e: ApiException) {
                // Only revoked access is acted on; any other ApiException ends here with no log
                // and no callback.
                if (e.statusCode == GFitClient.GFitStatusCode.USER_ACCESS_REVOKED.code) GFitClient.handleAccessRevoked(context)
            } catch (ex: IllegalStateException) {
                // The bounds are logged and no callback follows. Exception types other than the
                // two caught here propagate to the caller.
                Log.e(TAG, "The StartDate=[${Date(finalStartDate)}] or the endDate=[${Date(finalEndDate)}] are incorrectly set values.", ex)
            }
        }
    }

    // Calories are always read as TYPE_CALORIES_EXPENDED, the requested type is kept for the callback
    private fun handleCalories(
        context: Context,
        dataType: DataType,
        startDate: Long,
        endDate: Long,
        callback: (List<DynamicValue>) -> Unit
    ) {
        // Unlike the other reads, this one buckets by one minute and does not call
        // enableServerQueries. The requested dataType reaches EpochResponseCallback, where it
        // appears only in log messages.
        val caloriesRequest = DataReadRequest.Builder()
            .read(DataType.TYPE_CALORIES_EXPENDED)
            .bucketByTime(1, TimeUnit.MINUTES)
            .setTimeRange(startDate, endDate, TimeUnit.MILLISECONDS)
            .build()

        val googleApiFitness = GoogleSignIn.getAccountForExtension(context, GFitClient.fitnessOptions!!)
        GFitClient.readHistory(
            context,
            googleApiFitness,
            caloriesRequest,
            EpochResponseCallback(dataType, callback),
        )
    }

    private fun executeReadRequest(
        context: Context,
        request: DataReadRequest,
        dataType: DataType,
        callback: (List<DynamicValue>) -> Unit
    ) {
        // The account is looked up for the current fitness options on each call.
        // EpochResponseCallback only logs a null response, so in that case no callback follows.
        val googleApiFitness = GoogleSignIn.getAccountForExtension(context, GFitClient.fitnessOptions!!)
        GFitClient.readHistory(
            context,
            googleApiFitness,
            request,
            EpochResponseCallback(dataType, callback),
        )
    }

    internal fun requestDailyFallback(
        dataType: DataType,
        context: Context,
        startDate: Date,
        endDate: Date,
        callback: (List<DynamicValue>) -> Unit
    ) {
        // Only these types are read raw as a last resort
        val rawReadableTypes = listOf(
            DataType.TYPE_HEIGHT,
            DataType.TYPE_WEIGHT,
            DataType.TYPE_BASAL_METABOLIC_RATE,
            DataType.TYPE_BODY_FAT_PERCENTAGE,
            DataType.TYPE_HYDRATION,
            DataType.TYPE_HEART_POINTS,
        )
        // Types outside the list get an empty list at once. For listed types, revoked access calls
        // handleAccessRevoked without any callback, and every other caught failure delivers an
        // empty list.
        if (dataType in rawReadableTypes) {
            try {
                // A null response from this read also ends in notifyRawDailyUnsupported, through
                // RawDailyResponseCallback.
                requestDailyRead(dataType, startDate, endDate, context, callback)
            } catch (e: ApiException) {
                if (e.statusCode == GFitClient.GFitStatusCode.USER_ACCESS_REVOKED.code) {
                    GFitClient.handleAccessRevoked(context)
                } else {
                    notifyRawDailyUnsupported(dataType, callback)
                }
            } catch (ex: IllegalStateException) {
                notifyRawDailyUnsupported(dataType, callback)
            } catch (unsupported: IllegalArgumentException) {
                notifyRawDailyUnsupported(dataType, callback)
            }
        } else {
            notifyRawDailyUnsupported(dataType, callback)
        }
    }

    private fun requestDailyRead(
        dataType: DataType,
        startDate: Date,
        endDate: Date,
        context: Context,
        callback: (List<DynamicValue>) -> Unit
    ) {
        // No bucketing here: the raw points for the whole range come back in one response.
        val internalDailyRequest = DataReadRequest.Builder()
            .read(dataType)
            .setTimeRange(startDate.time, endDate.time, TimeUnit.MILLISECONDS)
            .enableServerQueries()
            .build()

        val fitnessOptions = GFitClient.fitnessOptions!!
        val googleUser = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
        val response: ((Any?) -> Unit) =
            RawDailyResponseCallback(dataType, callback)
        GFitClient.readHistory(
            context,
            googleUser,
            internalDailyRequest,
            response
        )
    }

    // Start of the given day, or of today if the date is not set or lies in the future
    fun computeEpochStart(from: Date): Long {
        // Example: from = today 23:00, later than now, has a start of day that is not after now,
        // so from is kept and the result is today's start of day. From = tomorrow 10:00 has a
        // start after now, so Date() is used instead, and the result is again today's start of
        // day.
        val safeStart = from.startOfDay().time
        // A start of day at or before epoch millisecond 0 is treated like an unset date and
        // replaced by now.
        val sdkStart = if (safeStart <= 0 || safeStart > Date().time) Date() else from
        return sdkStart.startOfDay().time
    }

    // Keeps a valid end, otherwise falls back to the start day's truncated time or to now shifted by 5
    private fun computeEpochEnd(end: Long, start: Long): Long {
        val now = Date()
        val endDate = Date(start)
        // Example with start = yesterday's start of day: an end one hour ago is kept. An end of
        // tomorrow fails the first branch; the result is then Date(start).truncateTime() if that
        // lies before now, and otherwise now plus 5 days.
        return when {
            // The end is kept only if it is strictly after start and not after now; an end equal
            // to start falls through to the next branch.
            end > start && end <= now.time -> end
            endDate.truncateTime() < now -> endDate.truncateTime().time
            else -> now.plusDays(5).time
        }
    }

    fun fetchSleepSessions(
        context: Context,
        credentials: KeychainAssistant,
        startDate: Date,
        endDate: Date,
        onSleepEvent: (DynamicValue) -> Unit
    ) {
        // Indexed by the Google Fit sleep segment type
        val sleepStages = arrayOf(
            SleepStage.UNUSED.stage,
            SleepStage.AWAKE.stage,
            SleepStage.SLEEP.stage,
            SleepStage.OUT_OF_BED.stage,
            SleepStage.LIGHT_SLEEP.stage,
            SleepStage.DEEP_SLEEP.stage,
            SleepStage.REM_SLEEP.stage,
        )

        val fitnessOptions = GFitClient.fitnessOptions!!
        val googleUser: GoogleSignInAccount = GoogleSignIn.getAccountForExtension(context, fitnessOptions)
        // A sessions client is created on each call for the account tied to the current fitness
        // options.
        val sessionClient: SessionsClient = Fitness.getSessionsClient(context, googleUser)
        val today = Date()
        // Begins one day before the requested start of day to catch nights that started earlier; a
        // future start begins one day before today instead.
        val finalAvailableStartDate =
            if (startDate.after(today)) today.minusDays(1).startOfDay() else startDate.minusDays(1).startOfDay()
        // The credentials are required before the request is sent, and the same userId tags every
        // event emitted from this response.
        val userId = credentials.requireCredentials()

        Logger.debug(TAG, "Requesting SLEEP sessions between $finalAvailableStartDate and $endDate")
        // Reads sleep sessions and their TYPE_SLEEP_SEGMENT data from all apps, up to endDate
        // unchanged. Example: startDate = the 10th at 14:00 makes the interval begin at the start
        // of the 9th.
        val sleepSessionsRequest = SessionReadRequest.Builder()
            .enableServerQueries()
            .readSessionsFromAllApps()
            .includeSleepSessions()
            .read(DataType.TYPE_SLEEP_SEGMENT)
            .setTimeInterval(finalAvailableStartDate.time, endDate.time, TimeUnit.MILLISECONDS)
            .build()

        // On success the whole response goes to handleSleepSessions. On failure the error is only
        // logged, so onSleepEvent is never called for that request.
        sessionClient.readSession(sleepSessionsRequest)
            .addOnSuccessListener { sessionReadResponse ->
                handleSleepSessions(
                    finalAvailableStartDate,
                    endDate,
                    sleepStages,
                    credentials,
                    onSleepEvent,
                    userId,
                    sessionReadResponse
                )
            }
            .addOnFailureListener(::onSleepRequestFailed)
    }

    private fun onSleepRequestFailed(exception: Exception) {
        // Nothing is rethrown and no callback runs; the failure exists only in the log.
        Logger.error(
            TAG,
            "Requesting Sleep sessions went wrong due to ${exception.localizedMessage}\n\t${exception.message}\n$exception"
        )
    }

    private fun handleSleepSessions(
        finalAvailableStartDate: Date,
        endDate: Date,
        sleepStages: Array<String>,
        keychainAssistant: KeychainAssistant,
        onSleepEvent: (DynamicValue) -> Unit,
        userId: String,
        sessionReadResponse: SessionReadResponse
    ) {
        Logger.info(TAG, "${sessionReadResponse.sessions.size} Sleep sessions found between $finalAvailableStartDate and $endDate")
        // Each data point of each data set of each session is mapped on its own, using the sleep
        // segment type as an index into sleepStages.
        sessionReadResponse.sessions.forEach { session ->
            sessionReadResponse.getDataSet(session).forEach { dataSet ->
                dataSet.dataPoints.forEach { dataPoint: DataPoint ->
                    val sleepStage =
                        sleepStages.getOrElse(dataPoint.getValue(Field.FIELD_SLEEP_SEGMENT_TYPE).asInt()) {
                            // Reached for a segment type outside the array's index range, which is
                            // then treated as plain sleep. first always finds a match because the
                            // SLEEP entry is in the array.
                            sleepStages.first { it == SleepStage.SLEEP.stage }
                        }
                    // Per point, AWAKE yields awake and bed events, SLEEP yields state and bed,
                    // and LIGHT, DEEP and REM yield their own event plus state and bed, all over
                    // the point's interval. For example, a LIGHT_SLEEP point from 01:00 to 02:00
                    // emits SLEEP_LIGHT_BINARY, SLEEP_STATE_BINARY and SLEEP_BED_BINARY for 01:00
                    // to 02:00. UNUSED and OUT_OF_BED reach the else branch and emit nothing.
                    dataPoint.getStartTime(TimeUnit.MILLISECONDS).let { startTime ->
                        dataPoint.getEndTime(TimeUnit.MILLISECONDS).let { endTime ->
                            when(sleepStage) {
                                SleepStage.AWAKE.stage -> {
                                    EpochValue.create(
                                        userId = userId,
                                        samplingStart = Date(startTime),
                                        samplingEnd = Date(endTime),
                                        src = Source.GFIT_NATIVE,
                                        dataId = Epoch.SLEEP_AWAKE_BINARY,
                                        isSession = true,
                                    ).also(onSleepEvent)
                                }
                                // Plain sleep is emitted here as its single sleep-state event.
                                SleepStage.SLEEP.stage -> {
                                    EpochValue.create(
                                        userId = userId,
                                        samplingStart = Date(startTime),
                                        samplingEnd = Date(endTime),
                                        src = Source.GFIT_NATIVE,
                                        dataId = Epoch.SLEEP_STATE_BINARY,
                                        isSession = true,
                                    ).also(onSleepEvent)
                                }
                                SleepStage.LIGHT_SLEEP.stage -> {
                                    EpochValue.create(
                                        userId = userId,
                                        samplingStart = Date(startTime),
                                        samplingEnd = Date(endTime),
                                        src = Source.GFIT_NATIVE,
                                        dataId = Epoch.SLEEP_LIGHT_BINARY,
                                        isSession = true,
                                    ).also(onSleepEvent)
                                }
                                SleepStage.DEEP_SLEEP.stage -> {
                                    EpochValue.create(
                                        userId = userId,
                                        samplingStart = Date(startTime),
                                        samplingEnd = Date(endTime),
                                        src = Source.GFIT_NATIVE,
                                        dataId = Epoch.SLEEP_DEEP_BINARY,
                                        isSession = true
                                    ).also(onSleepEvent)
                                }
                                SleepStage.REM_SLEEP.stage -> {
                                    EpochValue.create(
                                        userId = userId,
                                        samplingStart = Date(startTime),
                                        samplingEnd = Date(endTime),
                                        src = Source.GFIT_NATIVE,
                                        dataId = Epoch.SLEEP_REM_BINARY,
                                        isSession = true
                                    ).also(onSleepEvent)
                                }
                                else -> null
                            }?.also {
                                // Every other actual sleep phase also counts as sleep state
                                if (sleepStage in listOf(
                                        SleepStage.LIGHT_SLEEP.stage,
                                        SleepStage.DEEP_SLEEP.stage,
                                        SleepStage.REM_SLEEP.stage,
                                    )
                                ) {
                                    EpochValue.create(
                                        userId = userId,
                                        samplingStart = Date(startTime),
                                        samplingEnd = Date(endTime),
                                        src = Source.GFIT_NATIVE,
                                        dataId = Epoch.SLEEP_STATE_BINARY,
                                        isSession = true,
                                    ).also(onSleepEvent)
                                }

                                // Every point that produced an event, awake included, also
                                // produces a bed event over the same interval.
                                EpochValue.create(
                                    userId = userId,
                                    samplingStart = Date(startTime),
                                    samplingEnd = Date(endTime),
                                    src = Source.GFIT_NATIVE,
                                    dataId = Epoch.SLEEP_BED_BINARY,
                                    isSession = true,
                                ).also(onSleepEvent)
                            }
                        }
                    }
                }
            }
        }
        // The date is saved only when at least one session came back, even if none of its points
        // produced events. The stored value is the current time, not endDate. The key starts with
        // the simple class name of the DataType object, followed by the GFIT_NATIVE prefKey.
        if (sessionReadResponse.sessions.isNotEmpty()) {
            PreferenceUtils.saveDate(
                keychainAssistant.requireCredentials(),
                Date(), "${DataType.TYPE_SLEEP_SEGMENT.javaClass.simpleName}${Source.GFIT_NATIVE.prefKey}"
            )
        }
    }

}
