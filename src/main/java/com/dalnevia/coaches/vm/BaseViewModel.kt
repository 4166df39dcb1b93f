/*
 * Holds one-shot UI events for screens backed by a view model: loading state, message and error
 * resource ids or strings, a no-network signal, retry offers and a reset request. Subclasses start
 * network calls through launchWithErrorHandle, which shows loading and awaits the call. On success
 * it hands the data to a callback; on failure it posts a retry offer through postRetry.
 */
package com.dalnevia.coaches.vm

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalnevia.coaches.networking.ApiResult
import com.dalnevia.coaches.networking.error.ApiError
import com.dalnevia.coaches.networking.error.ErrorType
import com.dalnevia.coaches.utils.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * Each stream is a SingleLiveEvent exposed read-only as LiveData, and the public names differ
     * from the private fields: for example, _errorResId is exposed as integerAction and
     * _errorMessage as stringOption.
     */
    private val _loading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _messageResId = SingleLiveEvent<Int>()
    val integerValue: LiveData<Int> = _messageResId

    private val _message = SingleLiveEvent<String>()
    val stringMessage: LiveData<String> = _message

    private val _titleResId = SingleLiveEvent<Int>()
    val integerOption: LiveData<Int> = _titleResId

    private val _titleMessage = SingleLiveEvent<String>()
    val stringValue: LiveData<String> = _titleMessage

    private val _errorResId = SingleLiveEvent<Int>()
    val integerAction: LiveData<Int> = _errorResId

    private val _errorMessage = SingleLiveEvent<String>()
    val stringOption: LiveData<String> = _errorMessage

    private val _noNetwork = SingleLiveEvent<Unit>()
    val noNetwork: LiveData<Unit> = _noNetwork

    // Failed call together with the action that runs it again, so the UI can offer a retry
    private val _apiCall = SingleLiveEvent<Triple<ApiError, (() -> Unit)?, (() -> Unit)?>>()
    val apiCall: LiveData<Triple<ApiError, (() -> Unit)?, (() -> Unit)?>> = _apiCall

    private val _resetRequested = SingleLiveEvent<Unit>()
    val resetRequested: LiveData<Unit> = _resetRequested

    /** Runs the retry actions that came with a failed call. */
    fun retry(primaryRetryAction: (() -> Unit)?, secondaryRetryAction: (() -> Unit)?) {
        // The primary action runs before the secondary one, and a null action is skipped, so with
        // the triple posted by postRetry only the relaunch runs.
        primaryRetryAction?.invoke()
        secondaryRetryAction?.invoke()
    }

    protected fun showLoading() {
        _loading.value = true
    }

    protected fun hideLoading() {
        _loading.value = false
    }

    protected fun postMessageResId(@StringRes resId: Int) {
        _messageResId.value = resId
    }

    protected fun postErrorResId(@StringRes resId: Int) {
        _errorResId.value = resId
    }

    protected fun postErrorMessage(title: String) {
        _errorMessage.value = title
    }

    /**
     * Public so it can be passed as an error callback. A no-network or timeout error raises
     * noNetwork with no text; any other type posts its resource id when one is present, otherwise
     * its raw message.
     */
    fun handleError(apiError: ApiError) {
        hideLoading()
        when (apiError.type) {
            ErrorType.NO_NETWORK,
            ErrorType.NETWORK_TIMEOUT -> _noNetwork.value = Unit

            else -> {
                if (apiError.resId != null) {
                    postErrorResId(apiError.resId)
                } else {
                    postErrorMessage(apiError.message)
                }
            }
        }
    }

    protected fun <T> launchWithErrorHandle(
        apiCall: suspend () -> ApiResult<T>,
        onResultCallback: (T) -> Unit,
    ): Job {
        return viewModelScope.launch {
            showLoading()

            // The call is awaited inside viewModelScope, so it is cancelled with the view model.
            // An Error result does not go through handleError; it becomes a retry offer instead.
            when (val apiResult = apiCall()) {
                is ApiResult.Success -> {
                    // Loading is hidden before the callback runs, so a callback that shows loading
                    // again is not overridden.
                    hideLoading()
                    onResultCallback(apiResult.data)
                }

                is ApiResult.Error -> {
                    postRetry(apiResult.apiError, apiCall, onResultCallback)
                }
            }
        }
    }

    fun <T> postRetry(
        apiError: ApiError,
        apiCall: suspend () -> ApiResult<T>,
        onResultCallback: (T) -> Unit,
    ) {
        hideLoading()
        // The lambda captures the same call and callback, so invoking it launches a fresh
        // coroutine that repeats the whole flow, including a new retry offer if it fails again. No
        // secondary action is offered.
        _apiCall.value = Triple(apiError, { launchWithErrorHandle(apiCall, onResultCallback) }, null)
    }
}
