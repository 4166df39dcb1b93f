/*
 * Pulls health data from Google Fit over a time window and hands the results to uploaders, which
 * are started through subscribeAsync. readAllData and syncData first work out the window. The end
 * is capped relative to now using minusUnitsOf(5), and the start is clamped to a maximum span.
 * When the start is null, each reader falls back to a timestamp stored in PreferenceUtils under
 * the credentials' key. Both then fan out to readDailyTypes, readEpochTypes and readSleepData,
 * whose provider callbacks send each result batch to a matching uploader, while subscribeToTypes
 * registers live listeners instead.
 */
package com.garlerex.connector.module_gfit.google

import android.content.Context
import androidx.work.ListenableWorker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.data.DataType
import com.garlerex.connector.module_gfit.GFitConnector
import com.garlerex.connector.module_gfit.NonActivityUploader
import com.garlerex.connector.module_gfit.data.GFitDataType
import com.garlerex.connector.sdk.auth.KeychainAssistant
import com.garlerex.connector.sdk.extension.asDate
import com.garlerex.connector.sdk.extension.minusUnits
import com.garlerex.connector.sdk.extension.minusUnitsOf
import com.garlerex.connector.sdk.extension.plusUnits
import com.garlerex.connector.sdk.extension.truncateToDay
import com.garlerex.connector.sdk.logger.Logger
import com.garlerex.connector.sdk.model.GarlerexResponse
import com.garlerex.connector.sdk.model.data.Daily
import com.garlerex.connector.sdk.model.data.DailyValue
import com.garlerex.connector.sdk.model.data.DynamicValue
import com.garlerex.connector.sdk.model.data.EpochValue
import com.garlerex.connector.sdk.model.data.ValueType
import com.garlerex.connector.sdk.network.Source
import com.garlerex.connector.sdk.rx.subscribeAsync
import com.garlerex.connector.sdk.util.PreferenceUtils
import java.util.Date
import kotlinx.coroutines.delay

internal object GFitDataReader {

  internal val TAG = GFitDataReader::class.java.simpleName

  /**
   * Sends the values to a NonActivityUploader without waiting for it. Epoch results and sleep
   * sessions both go through here.
   */
  private fun dispatchData(context: Context, data: List<DynamicValue>) {
    val uploader = NonActivityUploader(context, data)
    subscribeAsync(uploader)
  }

  /**
   * Requests daily data for each given type. In the callback it drops nutrition and location
   * values, then splits the rest by runtime class so each kind goes to its own uploader.
   */
  private fun readDailyTypes(
    gfitDataTypes: List<GFitDataType>,
    startDate: Date?,
    endDate: Date,
    prefKey: String,
    context: Context,
    keychainAssistant: KeychainAssistant
  ) {
    gfitDataTypes.forEach { gdt ->
      Logger.log("Found ${gdt.name}, mapping to => ${gdt.type.name}. Initiating parsing.")
      // The key is the same for every type in the loop, so all daily types share one stored
      // last-upload timestamp per credential scope.
      val lastUploadPrefKey = "${DailyValue::class.java.simpleName}${Source.GFIT_NATIVE.prefKey}"
      // An explicit start wins. Only a null start reads the stored value, which asDate converts.
      val lastUploadTimestamp = if (startDate == null) {
        val storedTimestamp = asDate(PreferenceUtils.getLong(prefKey, lastUploadPrefKey))
        Logger.d(TAG, "DAILY-LastUploadTimestamp::$storedTimestamp")
        storedTimestamp
      } else {
        startDate
      }
      ScheduledGFitDataProvider.requestDailyData(
        context = context,
        keychainAssistant = keychainAssistant,
        type = gdt,
        startDate = lastUploadTimestamp,
        endDate = endDate
      ) { data ->
        val filteredData = data.filter {
          it.type != Daily.NUTRITION.type && it.type != Daily.LOCATION.type
        }

        // The provider returns mixed DynamicValue lists. A value that is neither a DailyValue nor
        // an EpochValue is silently dropped here.
        val dailyValues: List<DailyValue> = filteredData.filterIsInstance(DailyValue::class.java)
        val epochValues: List<EpochValue> = filteredData.filterIsInstance(EpochValue::class.java)

        if (dailyValues.isNotEmpty()) {
          Logger.v(TAG, "DAILY ${gdt.name} values retrieved:${dailyValues.size}")
          // A ClassCastException while building or starting this uploader is logged, and the epoch
          // group below is still handled.
          try {
            val sender = DailyValueUploader(context, dailyValues)
            subscribeAsync(sender)
          } catch (e: ClassCastException) {
            Logger.e(TAG, "Error casting dynamic data to data::", e)
          }
        }

        if (epochValues.isNotEmpty()) {
          Logger.v(TAG, "DAILY-EPOCH ${gdt.name} values retrieved:${epochValues.size}")
          try {
            val sender = EpochValueUploader(context, epochValues)
            subscribeAsync(sender)

          } catch (e: ClassCastException) {
            Logger.e(TAG, "Error casting dynamic data to data::", e)
          }
        }
      }
    }
  }

  /**
   * Requests epoch data for each given type and forwards every result list unfiltered to
   * dispatchData.
   */
  private fun readEpochTypes(
    gfitDataTypes: List<GFitDataType>,
    startDate: Date?,
    endDate: Date,
    prefKey: String,
    context: Context,
    keychainAssistant: KeychainAssistant
  ) {
    gfitDataTypes.forEach { gdt ->
      val lastUploadPrefKey = "${EpochValue::class.java.simpleName}${Source.GFIT_NATIVE.prefKey}"
      val lastUploadTimestamp = if (startDate == null) {
        // Unlike the daily path, the stored value is passed on as read, without asDate conversion.
        val storedTimestamp = PreferenceUtils.getLong(prefKey, lastUploadPrefKey)
        Logger.d(TAG, "EPOCH-LastUploadTimestamp::$storedTimestamp")
        storedTimestamp
      } else {
        startDate
      }
      ScheduledGFitDataProvider.requestEpochData(
        context = context,
        keychainAssistant = keychainAssistant,
        type = gdt.type,
        from = lastUploadTimestamp,
        to = endDate
      ) { data ->
        dispatchData(context, data)
      }
    }
  }

  // Merges values of the same day and type into one; heart rate, height, weight and hydration are averaged.
  fun aggregateDailyValues(dailyData: List<DailyValue>): List<DailyValue> {
    // Each value is paired with its day truncated by truncateToDay and with its numeric type id,
    // so values from different times on the same day land in one group.
    val mappedData = dailyData.map {
      val day = it.day.truncateToDay()
      Triple(day, it.type, it)
    }
    // Groups values by day, then by type id, keeping input order within each group. Because
    // HashMap iteration order is not defined, the output order does not follow the input.
    val sortedData = hashMapOf<Date?, HashMap<Int, ArrayList<DailyValue>>>()
    mappedData.forEach { triple ->
      val typeMap = sortedData[triple.first] ?: hashMapOf()
      typeMap.ifEmpty { hashMapOf() }

      val dataArray = typeMap[triple.second] ?: arrayListOf()
      dataArray.add(triple.third)
      typeMap[triple.second] = dataArray
      sortedData[triple.first] = typeMap
    }
    val responseArray = arrayListOf<DailyValue>()

    sortedData.entries.forEach {
      it.value.entries.forEach { entry ->
        when {
          // A lone value is returned as it is, neither copied nor averaged.
          entry.value.size == 1 -> responseArray.add(entry.value.first())
          entry.value.isNotEmpty() -> {
            val referenceObject = entry.value.first()
            // A group of several values starts from a copy of its first value. The field that
            // matches its valueType is reset to a neutral starting value before summing.
            val responseObj = referenceObject.copy()
            when (ValueType.initWith(responseObj.valueType)) {
              ValueType.DOUBLE -> responseObj.doubleValue = 0.0
              ValueType.LONG -> responseObj.longValue = 0L
              ValueType.BOOLEAN -> responseObj.booleanValue = false
              ValueType.DATE -> responseObj.dateValue = Date()
              else -> responseObj.stringValue = ""
            }
            // Numbers are summed and strings concatenated, while for booleans and dates the last
            // non-null value wins. For example, step counts of 1000 and 2500 on one day become
            // 3500.
            entry.value.forEach { valueObj ->
              if (valueObj.longValue != null) {
                responseObj.longValue = responseObj.longValue!! + valueObj.longValue!!
              }
              if (valueObj.booleanValue != null) {
                responseObj.booleanValue = valueObj.booleanValue
              }
              if (valueObj.doubleValue != null) {
                responseObj.doubleValue = responseObj.doubleValue!! + valueObj.doubleValue!!
              }
              if (valueObj.stringValue != null) {
                responseObj.stringValue = responseObj.stringValue!! + valueObj.stringValue
              }
              if (valueObj.dateValue != null) {
                responseObj.dateValue = valueObj.dateValue
              }
            }
            // Long averages use integer division by the group size. Heart rates of 61 and 80 give
            // 141 / 2 = 70.
            val type = Daily.initWith(entry.key)
            responseObj.longValue = if (responseObj.longValue != null) {
              if (type == Daily.HEART_RATE_AGGREGATE || type == Daily.HEART_RATE || type == Daily.HEIGHT) {
                responseObj.longValue?.div(entry.value.size)
              } else {
                responseObj.longValue
              }
            } else {
              null
            }
            // For example, weights of 70.0 and 72.0 sum to 142.0 and are divided by 2 to give
            // 71.0.
            responseObj.doubleValue = if (responseObj.doubleValue != null) {
              if (type == Daily.WEIGHT || type == Daily.HYDRATION) {
                responseObj.doubleValue?.div(entry.value.size)
              } else {
                responseObj.doubleValue
              }
            } else {
              null
            }
            Logger.v(TAG, "Final daily Value => $responseObj")
            responseArray.add(responseObj)
          }
        }
      }
    }
    return responseArray
  }

  /**
   * Reads every loaded type over a single window. The result is never reassigned, so this always
   * returns success after a 20 second suspension that follows starting the reads.
   */
  suspend fun readAllData(
    context: Context,
    keychainAssistant: KeychainAssistant,
    startDate: Date? = null,
    suggestedEndDate: Date? = null
  ): ListenableWorker.Result {
    // Credentials are required before anything else runs. The returned key scopes every preference
    // read further down.
    val prefKey = keychainAssistant.requireCredentials()
    // A suggested end is kept only if moving it back by minusUnitsOf(5) lands before now. A null
    // or later end becomes now minus those 5 units.
    val endTime =
      if (suggestedEndDate != null && suggestedEndDate.minusUnitsOf(5).before(Date())) {
        suggestedEndDate
      } else {
        Date().minusUnitsOf(5)
      }
    val suggestedStartTime = if (startDate != null) {
      // When the start is more than 60 units before the end, the start is replaced with the end
      // minus 60 units; otherwise the caller's start is kept.
      if (endTime.minusUnits(60).after(startDate)) {
        endTime.minusUnits(60)
      } else {
        startDate
      }
    } else {
      // A null start is passed through so that each reader uses its own stored timestamp.
      null
    }
    // Runs before the GFitClient type lookups below, so they see the types loaded for these
    // credentials.
    GFitClient.loadUserDataTypes(context, credentials = keychainAssistant)
    Logger.d(TAG, "StartingFrom::$suggestedStartTime")
    Logger.d(TAG, "WithTypes::${GFitClient.getDataTypes().joinToString { it.name }}")
    var result = ListenableWorker.Result.success()
    // Daily reads use the readable types, while epoch reads use the writable types.
    readDailyTypes(
      gfitDataTypes = GFitClient.getReadableDataTypes(),
      startDate = suggestedStartTime,
      endDate = endTime,
      prefKey = prefKey,
      context = context,
      keychainAssistant = keychainAssistant
    )

    readEpochTypes(
      gfitDataTypes = GFitClient.getWritableDataTypes(),
      startDate = suggestedStartTime,
      endDate = endTime,
      prefKey = prefKey,
      context = context,
      keychainAssistant = keychainAssistant
    )

    readSleepData(suggestedStartTime, endTime, prefKey, context, keychainAssistant)
    delay(20_000L)
    return result
  }

  /**
   * Like readAllData, but for a single sync kind and a caller-chosen subset of types. completion
   * receives true once the reads are started, before the 20 second delay.
   */
  suspend fun syncData(
    context: Context,
    keychainAssistant: KeychainAssistant,
    type: GFitConnector.SyncType,
    dataTypes: List<GFitDataType>,
    startDate: Date? = null,
    endDate: Date = Date(),
    completion: ((GarlerexResponse<Boolean>) -> Unit)? = null
  ): ListenableWorker.Result {
    val prefKey = keychainAssistant.requireCredentials()
    // The end is capped with the same rule as readAllData, applied here to a non-null endDate.
    val suggestedEndTime = if (endDate.minusUnitsOf(5).before(Date())) {
      endDate
    } else {
      Date().minusUnitsOf(5)
    }
    var suggestedStartTime: Date? = null
    when (type) {
      GFitConnector.SyncType.DAILY -> {
        val dailyKey = "${DailyValue::class.java.simpleName}${Source.GFIT_NATIVE.prefKey}"
        // A given start takes precedence over the stored daily timestamp in the window check.
        val startTime = startDate ?: PreferenceUtils.getLong(prefKey, dailyKey)
        suggestedStartTime = when {
          // Daily sync uses a 730 unit window: a start that fails the check is replaced with the
          // end minus 730 units, and only otherwise is the stored or given start kept.
          suggestedEndTime.minusUnits(730).after(startTime) -> {
            suggestedEndTime.minusUnits(730)
          }
          // When no start was given, the stored timestamp is read again and used as it is.
          startDate == null -> {
            PreferenceUtils.getLong(prefKey, dailyKey)
          }
          else -> {
            startDate
          }
        }
      }
      GFitConnector.SyncType.EPOCH -> {
        val epochKey = "${EpochValue::class.java.simpleName}${Source.GFIT_NATIVE.prefKey}"
        val startTime = startDate ?: PreferenceUtils.getLong(prefKey, epochKey)
        suggestedStartTime = when {
          // Epoch sync uses a 60 unit window and the same three-way choice as the daily branch.
          suggestedEndTime.minusUnits(60).after(startTime) -> {
            suggestedEndTime.minusUnits(60)
          }
          startDate == null -> {
            PreferenceUtils.getLong(prefKey, epochKey)
          }
          else -> {
            startDate
          }
        }
      }
    }
    // Whichever branch ran, asDate turns the chosen start into the Date that the readers receive.
    val startTime = asDate(suggestedStartTime)
    Logger.d(TAG, "StartingFrom::$startTime")
    Logger.d(TAG, "WithTypes::${dataTypes.joinToString { it.name }}")
    // Only the reader for the requested kind runs, and only on the given types that GFitClient's
    // filter keeps for it.
    if (type == GFitConnector.SyncType.DAILY) {
      readDailyTypes(
        gfitDataTypes = GFitClient.filterReadableTypes(types = dataTypes),
        startDate = startTime,
        endDate = suggestedEndTime,
        prefKey = prefKey,
        context = context,
        keychainAssistant = keychainAssistant
      )
    }
    if (type == GFitConnector.SyncType.EPOCH) {
      readEpochTypes(
        gfitDataTypes = GFitClient.filterWritableTypes(types = dataTypes),
        startDate = startTime,
        endDate = suggestedEndTime,
        prefKey = prefKey,
        context = context,
        keychainAssistant = keychainAssistant
      )
    }
    // Sleep data is read for both sync kinds over the same window.
    readSleepData(startTime, suggestedEndTime, prefKey, context, keychainAssistant)
    completion?.invoke(GarlerexResponse(true))
    delay(20_000L)
    return ListenableWorker.Result.success()
  }

  /**
   * Fetches sleep sessions from a given start, or from the stored sleep timestamp when there is
   * none. Each session is uploaded on its own.
   */
  private fun readSleepData(
    startDate: Date?,
    endDate: Date,
    prefKey: String,
    context: Context,
    keychainAssistant: KeychainAssistant
  ) {
    val sleepSegment = DataType.TYPE_SLEEP_SEGMENT

    // Does nothing unless sleep segments are among the data types GFitClient has loaded.
    if (!GFitClient.getDataTypes().contains(GFitDataType.TYPE_SLEEP_SEGMENT)) return

    try {
      // The key uses the runtime class name of the DataType instance, not a name specific to
      // sleep.
      val lastUploadPrefKey = "${sleepSegment.javaClass.simpleName}${Source.GFIT_NATIVE.prefKey}"
      var lastUploadTimestamp: Date? = null
      val suggestedTime = startDate
      if (suggestedTime != null) {
        lastUploadTimestamp = asDate(suggestedTime)
      }
      if (lastUploadTimestamp == null) {
        lastUploadTimestamp = asDate(PreferenceUtils.getLong(prefKey, lastUploadPrefKey))
        Logger.d(TAG, "SLEEP-LastUploadTimestamp::$lastUploadTimestamp")
      }
      // Each sleep session arrives singly and is uploaded as a one-element list.
      ScheduledGFitDataProvider.fetchSleepSessions(
        context = context,
        credentials = keychainAssistant,
        startDate = lastUploadTimestamp,
        endDate = endDate
      ) { sleep -> dispatchData(context = context, data = listOf(sleep)) }
    } catch (throwable: Throwable) {
      // Exceptions thrown inside the try are logged and not rethrown, so the calling sync still
      // finishes.
      Logger.e(TAG, "Error retrieving sleep data::", throwable)
    }
  }

  /**
   * Connection is judged only by whether GFitClient holds listeners.
   */
  fun isConnected() = GFitClient.hasListeners()

  /**
   * Registers a live listener for each writable type. Each callback uploads its data with a
   * NonEpochValueUploader bound to that type.
   */
  fun subscribeToTypes(context: Context, credentials: KeychainAssistant) {
    GFitClient.getWritableDataTypes().forEach { gdt ->
      SubscribedGFitDataProvider
        .registerEpochListener(context, credentials, gdt.type) { data ->
          val uploader = NonEpochValueUploader(data, gdt, context)
          subscribeAsync(uploader)
        }
    }
  }

  fun refreshAccount(context: Context) {
    // GFitClient.fitnessOptions must be set before this call, because the non-null assertion
    // throws when it is null.
    val account = GoogleSignIn.getAccountForExtension(context, GFitClient.fitnessOptions!!)
    // Drops the listeners for the signed-in account, so isConnected depends on subscribeToTypes
    // registering them again.
    GFitClient.unregisterListeners(context, account)
  }
}
