/*
 * Checks an activation code through authInteractor and reports the result as Loading, Success or
 * Error states on a LiveData that the screen reads through getCodeState. On success the submitted
 * code itself becomes the Success payload. Errors are wrapped in HThrowable to get a message and
 * error code, and each outcome sends its own tracking event. The other public methods only send
 * click events. All subscriptions go into the base class's disposables.
 */
package de.rennetra.dalnevia.signup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.ScreenState
import io.reactivex.disposables.Disposable

/**
 * ViewModel for activation code verification
 */
class VerifyCodeViewModel(
    interactor: AuthInteractor,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private val authInteractor = interactor

    private val mutableCodeState = MutableLiveData<ScreenState<String>>()
    /**
     * Read-only view of mutableCodeState, returned by getCodeState, so only this class posts
     * states.
     */
    private val codeState: LiveData<ScreenState<String>> = mutableCodeState

    /**
     * Validate the activation code
     */
    fun validateCode(code: String) {

        // Loading is posted on subscribe. On success the submitted code, not anything from the
        // server, is passed on.
        disposables.add(
            authInteractor.validateActivationCode(code)
                .doOnSubscribe { onValidationLoading(it) }
                .subscribe({ onValidationSuccess(code) }, { onValidationError(it) })
        )
    }

    private fun onValidationLoading(disposable: Disposable?) {
        mutableCodeState.setValue(ScreenState.Loading)
    }

    private fun onValidationSuccess(code: String) {
        // Track successful code validation
        trackSignUpUnlock(code)
        mutableCodeState.setValue(ScreenState.Success(code))
    }

    private fun onValidationError(throwable: Throwable) {

        // A null message becomes an empty string in both the tracking event and the Error state.
        val error = HThrowable(throwable)
        // Track code validation failure
        trackVerifyIdFail(error)
        mutableCodeState.setValue(ScreenState.Error(error.errorMessage ?: "", error.errorCode))
    }

    // Tracker methods
    fun trackSignUpHelp() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SignUpHelp.eventName
            )
        )
    }

    fun trackLoginClicked() {
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.LoginClicked.eventName
            )
        )
    }

    private fun trackVerifyIdFail(error: HThrowable) {
        val biParameters = BIParameter(
            paramsPair = listOf(
                "error"  to (error.errorMessage ?: ""),
                "code"  to (error.errorCodeString ?: "")
            )
        )
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.VerifyIdFail.eventName,
                biParameters
            )
        )
    }

    private fun trackSignUpUnlock(activationCode: String) {
        // The activation code is sent to tracking as "dalnevia_id".
        val biParameters = BIParameter(paramsPair = listOf("dalnevia_id" to activationCode))
        disposables.add(
            trackerManager.track(
                FirebaseEventNameEnum.SignUpUnlock.eventName,
                biParameters
            )
        )
    }

    fun getCodeState(): LiveData<ScreenState<String>> {
        return codeState
    }
}
