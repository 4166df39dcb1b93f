/*
 * View model that sends the user's acceptance of updated terms and reports progress through
 * screenState. acceptTerms starts the request, which posts Loading on subscription and then either
 * Success or Error. On success the locally stored auth token is marked as having accepted terms.
 */
package de.rennetra.dalnevia.terms.viewmodel

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.authentication.AuthInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.ScreenState

import io.reactivex.disposables.Disposable

class UpdatedTermsViewModel(
    private val authenticationInteractor: AuthInteractor,
    private val userDataManager: UserDataManagerInterface,
) : BaseViewModel() {

    val screenState = MutableLiveData<ScreenState<Unit>>()

    fun acceptTerms() {
        // The subscription goes into disposables so that it can be disposed with the view model.
        disposables.add(
            authenticationInteractor.acceptTerms()
                .doOnSubscribe { showLoading(it) }
                .subscribe({ onTermsAccepted() }, { onTermsError(it) }),
        )
    }

    private fun showLoading(disposable: Disposable) {
        // postValue is used because the subscribe callbacks may run off the main thread.
        screenState.postValue(ScreenState.Loading)
    }

    private fun onTermsAccepted() {
        screenState.postValue(ScreenState.Success(Unit))
        (userDataManager.getAuthToken())?.apply {
            terms = true
            userDataManager.setAuthToken(this)
        }
    }

    private fun onTermsError(throwable: Throwable) {
        val error = HThrowable(throwable)
        // A missing error message becomes an empty string, so Error always carries a non-null
        // text.
        val message = error.errorMessage ?: ""
        val code = error.errorCode
        screenState.postValue(ScreenState.Error(message, code))
    }
}
