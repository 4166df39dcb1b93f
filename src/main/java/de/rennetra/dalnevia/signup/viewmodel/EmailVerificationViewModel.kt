package de.rennetra.dalnevia.signup.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.login.model.EmailVerifiedStatus
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.model.User
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import io.reactivex.disposables.Disposable

/**
 * Exposes verification and resend progress as LiveData states so the view reacts to Loading,
 * Success and Error without holding the requests itself.
 */
class EmailVerificationViewModel(
    private val preferenceManager: SharedPreferenceManager,
    private val authInteractor: AuthInteractor,
    private val trackerManager: TrackerManagerInterface,
    private val profileInteractor: ProfileInteractorInterface,
    private val userDataManager: UserDataManagerInterface
) : BaseViewModel() {
    var email: String? = null
    val resendStatus = MutableLiveData<ScreenState<Boolean>>()
    val verifyStatus = MutableLiveData<ScreenState<Boolean>>()
    private val userLiveData = MutableLiveData<User>()

    /**
     * Verify user's email when an email address is set.
     * The verification result is propagated to the view through [verifyStatus].
     */
    fun verifyEmail() {
        // Does nothing while email is null; no request is made and verifyStatus keeps its last
        // value. The email itself is not passed to verifyEmail.
        email?.let {
            // Added to disposables so the request is disposed with the view model and no callback
            // writes LiveData after it is cleared.
            disposables.add(
                authInteractor
                    .verifyEmail()
                    .doOnSubscribe {
                        // Runs on subscribe, so Loading is posted before any result can arrive.
                        onVerifyStarted(it)
                    }.subscribe({
                        onVerifySuccess(it)
                    }, {
                        onVerifyError(it)
                    })
            )
        }
    }

    fun getUser() = userLiveData

    /**
     * The callback runs on both success and failure, so the caller always gets control back
     * whatever the outcome.
     */
    fun loadUserDetails(finnishCallback: () -> Unit) {
        disposables.add(
            profileInteractor
                .getUserDetails(userDataManager.getAuthToken())
                .subscribe({
                    onUserDetailsLoaded(finnishCallback, it)
                }, {
                    onUserDetailsError(finnishCallback, it)
                })
        )
    }

    /**
     * Resend verification email to the stored email address
     */
    fun resendEmail() {
        // With a null email the resend is skipped silently and resendStatus is not touched.
        email?.let {
            disposables.add(
                authInteractor.resendEmail(it)
                    .doOnSubscribe {
                        onResendStarted(it)
                    }.subscribe({
                        onResendSuccess()
                    }, {
                        onResendError(it)
                    })
            )
        }
    }

    /** Start over: the address being verified is forgotten and the sign-up flags reset. */
    fun clearRegistration() {
        email = null
        resetVerificationState()
    }

    /** The stored user and token of the unfinished sign-up are dropped. */
    fun clearSession() {
        userDataManager.saveSession(null, null)
    }

    /**
     * Differs from completeVerification only in the onboarding flag: this one sets it false, the
     * other true.
     */
    fun resetVerificationState() {
        preferenceManager.setEmailVerificationPending(false)
        preferenceManager.setOnboardingDone(false)
        preferenceManager.setLanguageCode("")
    }

    fun completeVerification() {
        preferenceManager.setEmailVerificationPending(false)
        preferenceManager.setOnboardingDone(true)
        preferenceManager.setLanguageCode("")
    }

    fun trackEvent(event: String, params: List<Pair<String, String>>) {
        disposables.add(
            trackerManager.track(event, BIParameter(paramsPair = params))
        )
    }
    /**
     * Start loading the status for verification in order to update the view
     */
    private fun onVerifyStarted(disposable: Disposable) {
        verifyStatus.value = ScreenState.Loading
    }

    /**
     * Handle verification success by updating the status to the view
     */
    private fun onVerifySuccess(status: EmailVerifiedStatus) {
        // Success carries the server's emailVerified flag, so a completed request can still report
        // false.
        verifyStatus.value = ScreenState.Success(status.emailVerified)
    }

    private fun onVerifyError(e: Throwable) {
        val error = HThrowable(e)
        // A null error message becomes an empty string, so the view never receives null text.
        verifyStatus.value = ScreenState.Error(
            errorMessage = error.errorMessage ?: "",
            errorCode = error.errorCode
        )
    }

    private fun onUserDetailsLoaded(finnishCallback: () -> Unit, user: User) {
        // The user is stored in the data manager before LiveData observers and the callback run,
        // so both can read it.
        userDataManager.setUser(user)
        userLiveData.value = user
        finnishCallback.invoke()
    }

    /**
     * The message is read but never shown; only the callback signals the end of loading.
     */
    private fun onUserDetailsError(finnishCallback: () -> Unit, e: Throwable) {
        val message = e.localizedMessage
        finnishCallback.invoke()
    }

    /**
     * Start loading the status for resending email in order to update the view
     */
    private fun onResendStarted(disposable: Disposable) {
        resendStatus.value = ScreenState.Loading
    }

    /**
     * Notify the view that resend request is completed successfully
     */
    private fun onResendSuccess() {
        resendStatus.value = ScreenState.Success(true)
    }

    /**
     * Handle the error at resend request completion or failure
     */
    private fun onResendError(e: Throwable) {
        val error = HThrowable(e)
        resendStatus.value = ScreenState.Error(
            errorMessage = error.errorMessage ?: "",
            errorCode = error.errorCode
        )
    }
}
