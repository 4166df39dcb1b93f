/*
 * Parcelable error value filled in by safeApiCall and handleResponse. Of those helpers, only
 * handleResponse sets code, to the HTTP status. Parcelize lets the error travel in bundles and
 * arguments.
 */
package com.dalnevia.coaches.networking.error

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** What went wrong in a coaching API call; resId, when set, is the text to show instead of message. */
@Parcelize
data class ApiError(
    val type: ErrorType = ErrorType.UNKNOWN,
    val message: String = "",
    @StringRes val resId: Int? = null,
    val code: Int? = null
) : Parcelable

enum class ErrorType { NO_NETWORK, NETWORK_TIMEOUT, HTTP, UNKNOWN }
