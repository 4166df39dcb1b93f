/*
 * Helpers that make coaching API calls always end in an ApiResult. safeApiCall turns thrown
 * exceptions into typed errors, and handleResponse turns an unsuccessful Retrofit response into an
 * HTTP error. Repositories run handleResponse inside safeApiCall, as AuthRepository.login does.
 */
package com.dalnevia.coaches.networking

import com.dalnevia.coaches.networking.error.ApiError
import com.dalnevia.coaches.networking.error.ErrorType
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

/** Runs a coaching API call and turns a thrown failure into [ApiResult.Error]. */
suspend fun <T> safeApiCall(call: suspend () -> ApiResult<T>): ApiResult<T> = try {
    call()
} catch (e: SocketTimeoutException) {
    ApiResult.Error(ApiError(ErrorType.NETWORK_TIMEOUT, e.message ?: e.toString()))
} catch (e: IOException) {
    ApiResult.Error(ApiError(ErrorType.NO_NETWORK, e.message ?: e.toString()))
} catch (e: Exception) {
    // Falling back to toString keeps the error text non-null even for exceptions without a
    // message.
    ApiResult.Error(ApiError(ErrorType.UNKNOWN, e.message ?: e.toString()))
}

/** A successful response goes to [onSuccess]; any other becomes an HTTP error with the body's text. */
fun <T, R> Response<T>.handleResponse(onSuccess: () -> ApiResult<R>): ApiResult<R> =
    if (isSuccessful) onSuccess()
    else ApiResult.Error(ApiError(ErrorType.HTTP, errorBody()?.string()?.takeIf { it.isNotBlank() } ?: message(), code = code()))

/**
 * The extension above compiles to a static method with the same JVM signature, so this plain form
 * needs its own JVM name.
 */
@JvmName("handleResponseOf")
fun <T, R> handleResponse(response: Response<T>, onSuccess: () -> ApiResult<R>): ApiResult<R> =
    response.handleResponse(onSuccess)
