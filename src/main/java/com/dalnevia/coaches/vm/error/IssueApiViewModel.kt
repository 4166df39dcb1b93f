/*
 * Reads an ApiError saved under "api_error_key" and, when showApiError is called, emits it once as
 * a "type: message" string.
 */
package com.dalnevia.coaches.vm.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.dalnevia.coaches.networking.error.ApiError
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.vm.BaseViewModel

class IssueApiViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val apiError: ApiError? = savedStateHandle["api_error_key"]
    private val errorMessageData = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = errorMessageData

    fun showApiError() {
        // If no error was saved, both parts become null, giving "null: null".
        errorMessageData.value = "${apiError?.type?.name}: ${apiError?.message}"
    }

}
