/*
 * Checks how the coaching network layer classifies failures: safeApiCall maps a thrown exception
 * to an error type, and handleResponse turns an unsuccessful Retrofit response into an HTTP error
 * with its status code and body.
 */
package com.dalnevia.coaches

import com.dalnevia.coaches.networking.ApiResult
import com.dalnevia.coaches.networking.error.ErrorType
import com.dalnevia.coaches.networking.handleResponse
import com.dalnevia.coaches.networking.safeApiCall
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

/** How a failed coaching call is classified: the error screens choose by this type. */
class ApiCallTest {
    /**
     * The cast makes a Success fail the test with ClassCastException instead of passing unchecked.
     */
    private fun failWith(e: Exception) = runBlocking { safeApiCall<Unit> { throw e } } as ApiResult.Error

    @Test
    fun failuresAreClassified() {
        // SocketTimeoutException is an IOException too, yet it must come out as a timeout, not as
        // no network.
        assertEquals(ErrorType.NETWORK_TIMEOUT, failWith(SocketTimeoutException("slow")).apiError.type)
        assertEquals(ErrorType.NO_NETWORK, failWith(IOException("offline")).apiError.type)
        assertEquals(ErrorType.UNKNOWN, failWith(NullPointerException("empty body")).apiError.type)

        val refused = Response.error<Unit>(409, """{"message":"slot taken"}""".toResponseBody("application/json".toMediaType()))
        val error = (refused.handleResponse { ApiResult.Success(Unit) } as ApiResult.Error).apiError
        assertEquals(ErrorType.HTTP, error.type)
        assertEquals(409, error.code)
        // The message is the body text whole, not the JSON's message field.
        assertEquals("""{"message":"slot taken"}""", error.message)
    }
}
