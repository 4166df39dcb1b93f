/*
 * Gives the Compose UI a token. loadToken runs the use case in viewModelScope and writes the
 * result into tokenState, which is null until a load succeeds.
 */
package de.rennetra.hihealth.lib.presentation.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.rennetra.hihealth.lib.domain.entities.Token
import de.rennetra.hihealth.lib.domain.usecases.GetTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UserConsentViewModel @Inject constructor(
    private val getTokenUseCase: GetTokenUseCase
) : ViewModel() {

    val tokenState: MutableState<Token?> = mutableStateOf(null)

    fun loadToken() {
        viewModelScope.launch {
            try {
                val response = getTokenUseCase.execute()
                tokenState.value = response
            } catch (e: Exception) {
                tokenState.value = null
            }
        }
    }
}
