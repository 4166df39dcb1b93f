/*
 * Backs the app settings screen. It loads a voucher count into LiveData when the
 * "webshop-vouchers" feature is enabled in AppConfig, and it reports the settings screen view to
 * the tracker.
 */
package de.rennetra.dalnevia.profile.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeScreenStateNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.vouchers.VoucherInteractorInterface

class AppSettingsViewModel(
    private val voucherInteractor: VoucherInteractorInterface,
    private val trackerManager: TrackerManagerInterface
) : BaseViewModel() {

    private val voucherCount = MutableLiveData<Int>()

    /**
     * When the feature flag is off, no request is made and voucherCount keeps no value. Errors are
     * ignored, so observers see nothing on failure either.
     */
    fun loadVoucherCount() {
        if (AppConfig.isFeatureEnabled("webshop-vouchers")) {
            disposables.add(
                voucherInteractor.getVoucherCount().subscribe(
                    {
                        // Assigning value is only allowed on the main thread, unlike postValue.
                        voucherCount.value = it
                    },
                    {}
                )
            )
        }
    }

    fun getVoucherCount(): LiveData<Int> = voucherCount

    fun trackSettingsScreen() {
        // The returned disposable is kept so the tracking call is released with the view model.
        disposables.add(trackerManager.track(AdobeScreenStateNameEnum.SETTINGS.eventName))
    }
}
