/*
 * Runs the account recovery screen. It checks the typed email or code, asks AuthInteractor for the
 * recovery status and publishes Loading, then Success or Error, through recoverState. Each outcome
 * is also logged as a RecoveryResponse analytics event. Both subscriptions go into the inherited
 * disposables collection.
 */
package de.rennetra.dalnevia.login.viewmodel

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.login.model.RecoverStatus
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SupportKeysInterface
import io.reactivex.disposables.Disposable

class RecoveryRequestViewModel(
    private val authInteractor: AuthInteractor,
    private val trackerManager: TrackerManagerInterface,
    private val resourceManager: ResourceManagerInterface,
    private val commonUtils: CommonUtilsInterface,
    private val supportKeys: SupportKeysInterface
) : BaseViewModel() {

    /**
     * recoverState exposes this same object, so observers see every Loading, Success or Error set
     * here.
     */
    private val _recoverState = MutableLiveData<ScreenState<RecoverStatus>>()
    val recoverState: MutableLiveData<ScreenState<RecoverStatus>> = _recoverState

    fun requestRecovery(emailOrCode: String) {
        // The input is passed on unchanged, whether it is an email or a code; no validation
        // happens in this method.
        disposables.add(authInteractor.getRecoveryStatusForCode(emailOrCode)
            .doOnSubscribe { showLoading(it) }
            .subscribe({
                onRecoverSuccess(it)
            }, {
                onRecoverError(it)
            }))
    }

    private fun showLoading(disposable: Disposable) {
        _recoverState.value = ScreenState.Loading
    }

    private fun onRecoverSuccess(status: RecoverStatus) {
        // Success is logged with an empty error text, so the event always carries both parameters.
        trackRecoveryResponse("success", "")

        _recoverState.value = ScreenState.Success(status)
    }

    private fun onRecoverError(e: Throwable) {
        // HThrowable supplies errorMessage and errorCode; a null message becomes "" in both the
        // event and the Error state.
        val error = HThrowable(e)

        trackRecoveryResponse("fail", error.errorMessage ?: "")
        _recoverState.value = ScreenState.Error(error.errorMessage ?: "", error.errorCode)
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        return !target.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun trackRecoveryResponse(status: String, error: String) {
        // The tracking subscription joins the same disposables as the request.
        disposables.add(trackerManager.track(
            FirebaseEventNameEnum.RecoveryResponse.eventName, BIParameter(
                paramsPair = listOf(
                    Pair("status", status),
                    Pair("error", error)
                )
            )
        ))
    }

    fun isValidCode(target: String): Boolean {
        // Only the length counts, not the characters: "ABCD1234" passes, while "ABC123" (6
        // characters) fails.
        return target.length == 8
    }

    fun isValidEmailOrCode(target: String): Boolean {
        // A non-email string of exactly 8 characters still passes through the code rule.
        return isValidEmail(target) || isValidCode(target)
    }

    companion object
}
