package de.rennetra.dalnevia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

/**
 * Asks the backend to mail the password-reset link (requestRecoveryEmail); the outcome is posted to
 * verifyMobileData.
 */
class EmailRecoveryRequestViewModel(
    val interactor: AuthInteractor,
    val trackerManager: TrackerManagerInterface,
    private val resourceManager: ResourceManagerInterface,
    val commonUtils: CommonUtilsInterface,
    private val emailSupportEmailManager: SupportKeysInterface,
) : BaseViewModel() {
    /**
     * Typed Any, so observers get no payload type to rely on.
     */
    val verifyMobileData = MutableLiveData<Any>()

    /** Requests the reset mail for [email]: true once sent, else the HThrowable of the failure. */
    fun requestRecoveryEmail(email: String) {
        disposables.add(interactor.getRecoveryPasswordByEmail(email)
            .subscribe({ verifyMobileData.value = true }, { verifyMobileData.value = HThrowable(it) }))
    }

    companion object
}
