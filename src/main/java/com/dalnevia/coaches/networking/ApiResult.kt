/*
 * Holds an API call's outcome: either typed data or an ApiError.
 */
package com.dalnevia.coaches.networking

import com.dalnevia.coaches.networking.error.ApiError

sealed class ApiResult<out T> {

    data class Success<out T : Any>(val data: T) : ApiResult<T>()

    /**
     * Typed as Nothing, so an Error fits any ApiResult<T>.
     */
    data class Error(val apiError: ApiError) : ApiResult<Nothing>()
}
