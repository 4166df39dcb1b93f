package de.rennetra.dalnevia.login.viewmodel

import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

/**
 * Only exposes verifyMobileData; the constructor dependencies are held but unused by any shown
 * code.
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

    companion object
}
