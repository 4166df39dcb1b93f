/*
 * Login repository. It lazily creates the Auth endpoint from ApiClient's Retrofit instance on
 * first use, and wraps the call so every failure comes back as ApiResult.Error.
 */
package com.dalnevia.coaches.repo

import com.dalnevia.coaches.data.entity.AuthResponse
import com.dalnevia.coaches.data.entity.body.AuthBody
import com.dalnevia.coaches.networking.ApiClient
import com.dalnevia.coaches.networking.ApiResult
import com.dalnevia.coaches.networking.ApiService
import com.dalnevia.coaches.networking.handleResponse
import com.dalnevia.coaches.networking.safeApiCall

object AuthRepository {
    private val authApi by lazy { ApiClient.retrofitInstance.create(ApiService.Auth::class.java) }

    /** Trades the app's access token (the api key) for a coaching token. */
    suspend fun login(apiKey: String): ApiResult<AuthResponse> = safeApiCall {
        val response = authApi.login(AuthBody(apiKey))
        // The !! fails only for a successful response with no body. The resulting exception is
        // caught by safeApiCall and returned as an UNKNOWN error.
        response.handleResponse { ApiResult.Success(response.body()!!) }
    }
}
