/*
 * Fetches area tags and coach languages from a Retrofit tags service, wrapping each request in
 * safeApiCall and handleResponse so callers get an ApiResult instead of a raw response. getAreas
 * chooses between the per-country list and the full list, and updateLanguages turns the language
 * result into a plain list that it stores in CorePreferences on success.
 */
package com.dalnevia.coaches.repo

import com.dalnevia.coaches.data.entity.AreaTag
import com.dalnevia.coaches.data.entity.CoachLanguage
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.networking.ApiClient
import com.dalnevia.coaches.networking.ApiResult
import com.dalnevia.coaches.networking.ApiService
import com.dalnevia.coaches.networking.error.ApiError
import com.dalnevia.coaches.networking.handleResponse
import com.dalnevia.coaches.networking.safeApiCall

object TagsRepository {

    /**
     * Created on first use, so the Retrofit instance is only touched once a request is made.
     */
    private val coachesApi: ApiService.Tags by lazy { ApiClient.retrofitInstance.create(ApiService.Tags::class.java) }

    suspend fun getAreas(countryId: Int?): ApiResult<List<AreaTag>> {
        // Only a null countryId falls through to fetchAllAreas; a value of 7 calls
        // fetchAreasById(7).
        return countryId?.let { fetchAreasById(it) } ?: fetchAllAreas()
    }

    suspend fun fetchAreasById(countryId: Int): ApiResult<List<AreaTag>> {
        return safeApiCall {
            val response = coachesApi.getAreasById(countryId)
            response.handleResponse {
                // The !! assumes a successful response always has a body; a null body throws here
                // inside safeApiCall.
                ApiResult.Success(response.body()!!)
            }
        }
    }

    suspend fun fetchAllAreas(): ApiResult<List<AreaTag>> {
        return safeApiCall {
            val response = coachesApi.getAllAreas()
            response.handleResponse {
                ApiResult.Success(response.body()!!)
            }
        }
    }

    suspend fun updateLanguages(onError: (ApiError) -> Unit): List<CoachLanguage> {
        return when (val result = fetchLanguages()) {
            is ApiResult.Success -> {
                // also hands back the same list after saving it.
                result.data.also { CorePreferences.setAllLanguages(it) }
            }
            is ApiResult.Error -> {
                onError(result.apiError)
                // On error the stored languages are left unchanged and callers get an empty list.
                arrayListOf()
            }
        }
    }

    suspend fun fetchLanguages(): ApiResult<List<CoachLanguage>> {
        return safeApiCall {
            val response = coachesApi.getLanguages()
            response.handleResponse {
                ApiResult.Success(response.body()!!)
            }
        }
    }

}
