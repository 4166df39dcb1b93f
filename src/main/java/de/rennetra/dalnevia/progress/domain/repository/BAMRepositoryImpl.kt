/*
 * Serves BAM details as a flow of two results: first the copy cached in the user-activity table,
 * then the outcome of a network fetch. The fetched response is converted with the injected
 * converter. If that conversion succeeds, the converted data, serialized with Gson, is written
 * back to the cache. Otherwise the response's own JSON form is written, but only when it is
 * non-empty.
 */
package de.rennetra.dalnevia.progress.domain.repository

import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import de.rennetra.dalnevia.bam.model.BAMDetails
import de.rennetra.dalnevia.network.convertAPIResponse
import de.rennetra.dalnevia.network.convertAPIResponseToJson
import de.rennetra.dalnevia.network.features.bam.BAMConverter
import de.rennetra.dalnevia.network.features.bam.BAMService
import de.rennetra.dalnevia.network.features.bam.model.BAMDetailsResponseData
import de.rennetra.dalnevia.network.parseJson
import de.rennetra.dalnevia.progress.data.dataSource.UserActivity
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityColumnType
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao
import de.rennetra.dalnevia.utils.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class BAMRepositoryImpl @Inject constructor(
    private val bamService : BAMService,
    private val bamConverter: BAMConverter,
    private val userActivityDao: UserActivityDao,
    private val gson: Gson
) : BAMRepository {

    /**
     * The builder runs again for each collector, so every collection repeats the sequence of cache
     * read, network fetch, cache write and emit.
     */
    override suspend fun getBAMDetails(): Flow<Result<BAMDetails>> = flow {
        emitBAMDetails(this@BAMRepositoryImpl)
    }

    private fun loadCachedBAMDetails(): Result<BAMDetails> {
        // The row is looked up by the enum constant's name, the same key that saveBAMDetails
        // writes under.
        val bamDetailsJson = userActivityDao.getJsonValueByTitle(UserActivityColumnType.BAM_DETAILS.name)
        return parseJson(bamDetailsJson, BAMDetails::class.java)
    }

    private suspend fun fetchNewBAMDetails(): ApiResponse<BAMDetailsResponseData> {
        return bamService.getNewBAMDetails()!!
    }

    /**
     * A null json is stored as an empty string, so the row always gets a non-null value.
     */
    private fun saveBAMDetails(json: String?) {
        userActivityDao.insert(UserActivity(
            title = UserActivityColumnType.BAM_DETAILS.name,
            JsonValue = json ?: ""
        ))
    }

    // Emits the cached details first, then fetches fresh ones, caches them and emits the network result.
    private suspend fun FlowCollector<Result<BAMDetails>>.emitBAMDetails(bamRepositoryImpl: BAMRepositoryImpl) {
        // The cached result goes out before the network call, so collectors get stored data
        // without waiting for the fetch.
        emit(bamRepositoryImpl.loadCachedBAMDetails())
        val response = bamRepositoryImpl.fetchNewBAMDetails()
        val bamDetailsNetworkData = convertAPIResponse(response, bamConverter)
        (bamDetailsNetworkData as? Result.Success)?.let {
            // The cache holds the converted domain object, which is the same type that
            // loadCachedBAMDetails parses back.
            val dataJson = gson.toJson(it.data)
            bamRepositoryImpl.saveBAMDetails(dataJson)
        } ?: convertAPIResponseToJson(response, gson)?.let {
            if (it.isNotEmpty()) {
                bamRepositoryImpl.saveBAMDetails(it)
            }
        }
        // The response is converted again, and the result is emitted whether it is a success or a
        // failure, as the flow's last value.
        emit(convertAPIResponse(response, bamConverter))
    }

}
