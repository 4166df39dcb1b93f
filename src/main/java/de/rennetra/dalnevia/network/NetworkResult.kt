/*
 * Turns Sandwich ApiResponse values into the app's Result type or into JSON, and maps HTTP
 * failures and exceptions to HThrowable error codes. Both convertAPIResponse overloads and
 * convertAPIResponseToJson send HTTP error responses through findErrorCode. parseJson reverses the
 * JSON path by reading the text back as either the model or an error code.
 */
package de.rennetra.dalnevia.network

import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse

import de.rennetra.dalnevia.network.utils.HError
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.Result

import okhttp3.ResponseBody

fun <I : Any, O : Any> convertAPIResponse(response: ApiResponse<I>, mapper: NetworkToPresenterMap<I, O>): Result<O> {
    var okApiResponse: Result<O>? = null
    if (response is ApiResponse.Success) {
        okApiResponse = Result.Success(mapper.toPresenter(response.data))
    }
    if (response is ApiResponse.Failure.Error<*>) {
        okApiResponse = Result.Error(findErrorCode(response.statusCode.code,
                response.errorBody))
    }
    if (response is ApiResponse.Failure.Exception) {
        okApiResponse =Result.Error(HThrowable(response.exception).errorCode)
    }
    // Result.Error(null) is returned for any response that none of the three checks matched.
    return okApiResponse ?: Result.Error(null)
}

fun <I:Any> convertAPIResponseToJson(response: ApiResponse<I>, gson: Gson): String? {
    // Starts as the empty string, so an exception response returns "" rather than null.
    var json: String? = ""
    if (response is ApiResponse.Success) {
        json = gson.toJson(response.data)
    }
    if (response is ApiResponse.Failure.Error<*>) {
        json = gson.toJson(findErrorCode(response.statusCode.code,
                response.errorBody))
    }
    if (response is ApiResponse.Failure.Exception) {
    }
    return json
}

/**
 * The null-body check comes first, so a 403 with no body still gives DEFAULT. With a body, 403,
 * 404 and 500 map directly, and any other status, such as 401, reads the code from an HError JSON
 * body.
 */
fun findErrorCode(i: Int, body: ResponseBody?): HThrowable.ErrorCode {
    var result: HThrowable.ErrorCode? = null
    if (body == null) {
        result = HThrowable.ErrorCode.DEFAULT
    } else if (i == 403) {
        result = HThrowable.ErrorCode.NO_ACCESS
    } else if (i == 404) {
        result = HThrowable.ErrorCode.NOT_FOUND
    } else if (i == 500) {
        result = HThrowable.ErrorCode.SERVER
    } else {
        try {
            // body.string() consumes the OkHttp body, which can be read only once. Any parse
            // failure leaves result null, which then falls back to DEFAULT.
            val error = Gson().fromJson(body.string(), HError::class.java)
            result = CommonUtilsKotlin.parseErrorCode(error?.code)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return result ?: HThrowable.ErrorCode.DEFAULT
}

fun <O : Any> parseJson(json: String?, outPut: Class<O>): Result<O> {
    return try {
        val model = Gson().fromJson(json, outPut)
        Result.Success(model)
    } catch (e: Exception) {
        // JSON that does not fit the model class is read again as an ErrorCode, the form
        // convertAPIResponseToJson writes for error responses.
        val error = HThrowable.ErrorCode::class.java
        val errorCode: HThrowable.ErrorCode? = Gson().fromJson(json, error)
        Result.Error<O>(errorCode)
    }

}

fun <I:Any,O:Any> convertAPIResponse(response: ApiResponse<I>): Result<O> {
    var okApiResponse: Result<O>? = null
    if (response is ApiResponse.Success) {
        // With no mapper, the data is cast straight to O, so the payload must already be of type O
        // at runtime.
        okApiResponse = Result.Success((response.data as O))
    }
    if (response is ApiResponse.Failure.Error<*>) {
        val body = response.errorBody
        okApiResponse = Result.Error(
                findErrorCode(response.statusCode.code, body)
        )
    }
    if (response is ApiResponse.Failure.Exception) {
        okApiResponse = Result.Error(HThrowable(response.exception).errorCode)
    }
    return okApiResponse ?: Result.Error(null)
}
