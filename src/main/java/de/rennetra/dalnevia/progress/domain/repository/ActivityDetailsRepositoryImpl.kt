/*
 * Supplies activity, biological-age (BAM), weekly progress, highlights, timeline, tracker and
 * share-image data as cold flows that run on the IO dispatcher. Activity details, BAM main and
 * weekly progress first emit the JSON snapshot stored in the UserActivityDao row titled with a
 * UserActivityColumnType name. They then fetch from the service, write the fresh value back under
 * that same title and emit it, so a collector may see a cached value followed by a fresh one. Gson
 * handles both cache directions. The other reads go straight to the service and wrap the outcome
 * in Result through convertAPIResponse.
 */
package de.rennetra.dalnevia.progress.domain.repository

import android.net.Uri
import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes
import de.rennetra.dalnevia.challenge.model.TrackerDetails
import de.rennetra.dalnevia.network.convertAPIResponse
import de.rennetra.dalnevia.network.findErrorCode
import de.rennetra.dalnevia.network.features.challenges.model.LastDate
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.progress.data.NewProgressService
import de.rennetra.dalnevia.progress.data.dataSource.UserActivity
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityColumnType
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao
import de.rennetra.dalnevia.progress.data.mapper.ActivityDetailsMapper
import de.rennetra.dalnevia.progress.data.mapper.BAMMainNetworkMapper
import de.rennetra.dalnevia.progress.data.mapper.WeeklyActivityTimeLineMapper
import de.rennetra.dalnevia.progress.data.mapper.WeeklyProgressMapper
import de.rennetra.dalnevia.progress.data.model.ActivityDetailsNetwork
import de.rennetra.dalnevia.progress.data.model.ActivityHighlightsNetworkData
import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork
import de.rennetra.dalnevia.progress.data.model.WeeklyActivityInput
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressNetwork
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimelineRequestType
import de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain.WeeklyActivityDomain
import de.rennetra.dalnevia.utils.Result
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ActivityDetailsRepositoryImpl @Inject constructor(
    private val service: NewProgressService,
    mapper: ActivityDetailsMapper,
    weeklyProgress: WeeklyProgressMapper,
    private val wearableDataSource: ConnectedWearableDataSource,
    private val sharedPreferenceManager: SharedPreferenceManager,
    private val weeklyActivityInput: WeeklyActivityInput,
    private val weeklyActivityTimeLineMapper: WeeklyActivityTimeLineMapper,
    private val userActivityDao: UserActivityDao,
    private val gson: Gson,
    private val sharingImageFile: SharingImageFile,
    private val bamMainNetworkMapper: BAMMainNetworkMapper
) : ActivityDetailsRepository {

    /**
     * The cache read handles its own parse errors. Only exceptions from the service call or the
     * save reach the catch below. A null that follows a cached value therefore signals a failed
     * refresh.
     */
    override suspend fun getActivityDetails(): Flow<ActivityDetailsNetwork?> = flow {
        getCachedActivityDetails()?.let { cachedData ->
            emit(cachedData)
        }

        val data = service.getActivityDaily()
        // The cache is written before the emit, so the stored row already holds this response when
        // a collector receives it.
        saveActivityDetails(data)
        emit(data)
    }
        .catch {
            // Exceptions from this flow become a null emission instead of ending the collector
            // with an error.
            emit(null)
        }
        .flowOn(Dispatchers.IO)

    /**
     * This flow has no catch. When the Result is not Success, it emits null after any cached
     * value, and only a Success result replaces the cache.
     */
    override suspend fun getBAMMain(): Flow<NewBAMMainNetwork?> = flow {
        getCachedBAMMain()?.let { cachedData ->
            emit(cachedData)
        }

        val data = convertAPIResponse(service.getNewBAMDetails(), bamMainNetworkMapper)

        when (data) {
            is Result.Success -> {
                saveBAMMain(data.data)
                emit(data.data)
            }
            else -> {
                emit(null)
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Skips the cache and has no flowOn, so the service call runs in the collector's context and
     * the caller sees the full Result, including its error.
     */
    override suspend fun getBAMMainResult(): Flow<Result<NewBAMMainNetwork>> = flow {
        emit(convertAPIResponse(service.getNewBAMDetails(), bamMainNetworkMapper))
    }

    /**
     * Uses the same cache-then-network order as getActivityDetails. A failure in the fetch or the
     * save emits null.
     */
    override suspend fun getWeeklyProgress(): Flow<WeeklyProgressNetwork?> =
        flow {
            getCachedWeeklyProgress()?.let { cachedData ->
                emit(cachedData)
            }

            val data = service.getWeeklyProgress()
            saveWeeklyProgress(data)
            emit(data)
        }
            .catch {
                emit(null)
            }
            .flowOn(Dispatchers.IO)

    override suspend fun getActivityHighlights(activityType: String): Flow<Result<ActivityHighlightsNetworkData>> =
        flow {
            // No mapper is passed, so the input and output types are both given explicitly and the
            // network model reaches the caller unmapped.
            emit(convertAPIResponse<ActivityHighlightsNetworkData, ActivityHighlightsNetworkData>(service.getActivityHighlights(activityType)))
        }.flowOn(Dispatchers.IO)

    override suspend fun getWeeklyActivity(
        weekPeriod: String?,
        weekType: WeeklyProgressTimeWeekType,
        requestType: WeeklyProgressTimelineRequestType,
        activityType: String
    ): Flow<Result<WeeklyActivityDomain>> = flow {
        // The input converter turns the week period, week type and request type into concrete
        // start and end dates for the timeline call.
        val params =
            weeklyActivityInput.convertToWeeklyActivityInputParams(
                weekPeriod,
                weekType,
                requestType,
                activityType
            )

        val apiResponse =
            service.getActivityTimeline(
                params.activityType,
                params.startDate,
                params.endDate
            )

        val result =
            convertAPIResponse(apiResponse, weeklyActivityTimeLineMapper)

        // The mapped domain object is stamped with the exact range that was queried. Error results
        // carry no dates.
        if (result is Result.Success) {
            result.data.startDate = params.startDate
            result.data.endDate = params.endDate
        }

        emit(result)
    }
        .catch {
            System.out.print(it.localizedMessage)
            // A null exception message becomes an empty string before HThrowable derives the error
            // code.
            emit(Result.Error(errorCode = HThrowable(it.message ?: "").errorCode))
        }
        .flowOn(Dispatchers.IO)

    override suspend fun getTrackerDetails(): Flow<TrackerDetails> = flow {
        // A wearable counts as connected only when the object and its id are both non-null. In
        // that case the last date is left empty.
        val wearable = wearableDataSource.get()

        if (wearable != null && wearable.id != null) {
            // The converted value is discarded. A non-numeric id throws here, and the catch below
            // then emits the same fallback as the no-wearable branch.
            wearable.id!!.toInt()

            emit(
                TrackerDetails(
                    dataSource = wearableDataSource.get(),
                    lastDate = LastDate("")
                )
            )
        } else {
            // With no usable wearable, the last date comes from shared preferences.
            emit(
                TrackerDetails(
                    dataSource = null,
                    lastDate = LastDate(sharedPreferenceManager.getLastDate())
                )
            )
        }

    }.catch { e ->
        emit(
            TrackerDetails(
                dataSource = null,
                lastDate = LastDate(sharedPreferenceManager.getLastDate())
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * A missing row or malformed JSON yields null, so getActivityDetails then emits only the
     * network value.
     */
    private fun getCachedActivityDetails(): ActivityDetailsNetwork? {
        val localData =
            userActivityDao.getJsonValueByTitle(UserActivityColumnType.ACTIVITY_DETAILS.name)
        return try {
            gson.fromJson(localData, ActivityDetailsNetwork::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun getCachedBAMMain(): NewBAMMainNetwork? {
        // Reads the row titled BAM_MAIN. A parse failure returns null instead of throwing, so
        // getBAMMain goes straight to the network.
        val localData = userActivityDao.getJsonValueByTitle(UserActivityColumnType.BAM_MAIN.name)
        return try {
            gson.fromJson(localData, NewBAMMainNetwork::class.java)
        } catch (e: Exception) {
            null
        }
    }

    private fun getCachedWeeklyProgress(): WeeklyProgressNetwork? {
        // Reads the row titled WEEKLY_PROGRESS. A parse failure returns null.
        val localData =
            userActivityDao.getJsonValueByTitle(UserActivityColumnType.WEEKLY_PROGRESS.name)
        return try {
            gson.fromJson(localData, WeeklyProgressNetwork::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes under the same title that getCachedActivityDetails queries. Whether an existing row
     * is replaced depends on the DAO's insert strategy.
     */
    private fun saveActivityDetails(activityDetails: ActivityDetailsNetwork) {
        userActivityDao.insert(
            UserActivity(
                title = UserActivityColumnType.ACTIVITY_DETAILS.name,
                JsonValue = gson.toJson(activityDetails)
            )
        )
    }

    /**
     * Called only on a Success result, so a failed BAM fetch leaves the previous snapshot in
     * place.
     */
    private fun saveBAMMain(bamMain: NewBAMMainNetwork) {
        userActivityDao.insert(
            UserActivity(
                title = UserActivityColumnType.BAM_MAIN.name,
                JsonValue = gson.toJson(bamMain)
            )
        )
    }

    /**
     * Serialises the whole network model with the shared Gson instance, matching the class the
     * reader deserialises.
     */
    private fun saveWeeklyProgress(weeklyProgress: WeeklyProgressNetwork) {
        userActivityDao.insert(
            UserActivity(
                title = UserActivityColumnType.WEEKLY_PROGRESS.name,
                JsonValue = gson.toJson(weeklyProgress)
            )
        )
    }

    override suspend fun fetchSharingImage(activityType: String): Flow<Result<Uri>?> = flow {

        // Each branch of the response assigns this variable, and the flow emits it once at the
        // end.
        var result: Result<Uri>? = null

        when (val response = service.getShareImage(activityType)) {
            is ApiResponse.Success -> {
                try {
                    // The activity type is uppercased and matched to an enum constant, so
                    // "biological_age" selects BIOLOGICAL_AGE. An unknown name throws
                    // IllegalArgumentException, which the catch below turns into an error Result.
                    val type = when (ActivityTypes.valueOf(activityType.uppercase())) {
                        ActivityTypes.BIOLOGICAL_AGE -> {
                            "BAM"
                        }

                        else -> {
                            "Progress"
                        }
                    }

                    // The response body's byte stream and the "BAM" or "Progress" label are passed
                    // to the file helper, which returns the Uri of the saved image.
                    val uri = sharingImageFile.saveSharingImage(
                        response.data.byteStream(),
                        type
                    )

                    result = Result.Success(data = uri)
                } catch (e: Exception) {
                    // Errors thrown while saving are turned into an error code through HThrowable,
                    // the same path used for transport exceptions.
                    HThrowable(e.message ?: "").errorCode.let {
                        result = Result.Error(errorCode = it)
                    }
                }
            }
            is ApiResponse.Failure.Error -> {
                // For HTTP errors, the status code and error body are passed to findErrorCode.
                findErrorCode(response.statusCode.code, response.errorBody).let {
                    result = Result.Error(errorCode = it)
                }
            }
            is ApiResponse.Failure.Exception -> {
                // For exceptions raised during the request, the error code is derived from the
                // message, with an empty string used when it is null.
                HThrowable(response.message ?: "").errorCode.let {
                    result = Result.Error(errorCode = it)
                }
            }
        }
        // A single value is emitted: the success Uri or an error Result.
        emit(result)
    }.flowOn(Dispatchers.IO)
}
