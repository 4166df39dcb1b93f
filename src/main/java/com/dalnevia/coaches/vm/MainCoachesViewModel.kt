/*
 * Drives the entry screen. At creation it logs in with the api key from saved state, stores the
 * returned access token and refreshes languages. It then emits one navigation event, to either the
 * language screen or main. Without a key it only posts an error message id.
 */
package com.dalnevia.coaches.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dalnevia.coaches.R
import com.dalnevia.coaches.data.prefs.CorePreferences
import com.dalnevia.coaches.repo.AuthRepository
import com.dalnevia.coaches.repo.TagsRepository
import com.dalnevia.coaches.utils.SingleLiveEvent
import com.dalnevia.coaches.utils.UiOptionManager
import kotlinx.coroutines.launch

class MainCoachesViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val _openMain = SingleLiveEvent<Unit>()
    val openMain: LiveData<Unit> = _openMain

    private val _openLanguage = SingleLiveEvent<Unit>()
    val openLanguage: LiveData<Unit> = _openLanguage

    /**
     * Both values are read once at construction and are null when their key is absent.
     */
    private val apiKey: String? = savedStateHandle["api_key"]
    private val uiOption: String? = savedStateHandle["ui_option"]

    init {
        if (apiKey != null) {
            // On success, loading is already hidden before the token is stored; a failed login
            // becomes a retry offer that repeats this same login.
            launchWithErrorHandle(
                apiCall = { AuthRepository.login(apiKey) },
                onResultCallback = { authResponse ->
                    CorePreferences.setAuthToken(authResponse.token.accessToken)
                    updateLanguages()
                }
            )
        } else {
            postMessageResId(R.string.error_missing_api_key)
        }
    }

    /**
     * Does nothing when no ui option was passed; otherwise the JSON string goes to UiOptionManager
     * with the caller's context, which is not kept here.
     */
    fun applyUiOption(context: Context) {
        uiOption?.let { jsonString ->
            UiOptionManager.applyUiOptionJson(jsonString, context)
        }
    }

    private fun updateLanguages() {
        viewModelScope.launch {
            // Failures reach handleError, which hides loading and posts noNetwork or an error; the
            // hideLoading that follows covers the success path.
            TagsRepository.updateLanguages(
                onError = ::handleError
            )
            hideLoading()
            // Runs once updateLanguages returns. Without a chosen coach language the language
            // screen opens; otherwise main opens.
            if (!CorePreferences.isCoachLanguageSelected()) {
                _openLanguage.value = Unit
            } else {
                _openMain.value = Unit
            }
        }
    }
}
