/*
 * Fetches coach data through a Retrofit service, wrapping each request in safeApiCall and passing
 * the response to handleResponse. Each success branch builds ApiResult.Success from the response
 * body, asserting that the body is non-null.
 */
package com.dalnevia.coaches.repo

import com.dalnevia.coaches.data.entity.Coach
import com.dalnevia.coaches.networking.ApiClient
import com.dalnevia.coaches.networking.ApiResult
import com.dalnevia.coaches.networking.ApiService
import com.dalnevia.coaches.networking.handleResponse
import com.dalnevia.coaches.networking.safeApiCall
import com.dalnevia.coaches.utils.DateTimeUtils
import java.util.Date

object CoachesRepository {

    /**
     * Created from ApiClient's Retrofit instance on first access, then reused by every call in
     * this singleton.
     */
    private val coachesApi by lazy {
        ApiClient.retrofitInstance.create(ApiService.Coaches::class.java)
    }

    /**
     * Null language or page is forwarded as is.
     */
    suspend fun getAllCoachesPaginated(languageId: Int?, page: Int?) = safeApiCall {
        coachesApi.getAllCoaches(languageId, page).run {
            handleResponse(this) { ApiResult.Success(this.body()!!) }
        }
    }

    suspend fun getCoachAvailability(coachId: Int, date: Date?) = safeApiCall {
        // The service receives the string produced by DateTimeUtils rather than the Date itself.
        val formattedDate = DateTimeUtils.format(date)
        coachesApi.getCoachAvailability(coachId, formattedDate).run {
            handleResponse(this) { ApiResult.Success(body()!!) }
        }
    }

    suspend fun getCoach(coachId: Int) = safeApiCall {
        coachesApi.getCoach(coachId).run {
            handleResponse(this) { ApiResult.Success(body()!!) }
        }
    }

    suspend fun searchCoaches(categoryId: Int?, ids: IntArray): ApiResult<List<Coach>> =
        safeApiCall {
            // A null category is passed to the service unchanged, together with the ids array.
            coachesApi.searchCoaches(categoryId, ids).run {
                handleResponse(this) { ApiResult.Success(body()!!) }
            }
        }
}
