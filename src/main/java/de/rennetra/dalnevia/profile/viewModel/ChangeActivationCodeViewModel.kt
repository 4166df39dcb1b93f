/*
 * Submits a new activation code for the cached user's account and reports the request through
 * codeState as Loading, Success or Error. On success the value returned by the interactor is
 * written into the cached user's activationCode and the user is saved back.
 */
package de.rennetra.dalnevia.profile.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.authentication.AuthInteractor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

class ChangeActivationCodeViewModel(
    private val authenticationInteractor: AuthInteractor,
    private val userDataManager: UserDataManagerInterface
) : BaseViewModel() {

    /**
     * Carries no data on success; Unit only marks completion.
     */
    private val codeState = MutableLiveData<ScreenState<Unit>>()

    fun getCodeState() = codeState as LiveData<ScreenState<Unit>>

    fun changeActivationCode(code: String) {
        disposables.add(
            authenticationInteractor.sendActivationCode(
                userDataManager.get()?.account?.userName ?: "",
                code
            ).doOnSubscribe { codeState.value = ScreenState.Loading }.subscribe(
                {
                    userDataManager.get()?.apply {
                        // Stores the interactor's returned value, not the code argument.
                        activationCode = it
                    }?.let {
                        userDataManager.setUser(it)
                    }
                    codeState.value = ScreenState.Success(Unit)
                },
                {
                    codeState.value = ScreenState.Error(it.localizedMessage ?: "")
                }
            )
        )
    }
}
