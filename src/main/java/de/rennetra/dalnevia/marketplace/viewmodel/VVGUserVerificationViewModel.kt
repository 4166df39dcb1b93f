/*
 * Verifies a user by birth date and insurance id through the marketplace interactor, reports the
 * result on verificationState and sends tracking events for each outcome. A not-found error counts
 * as an unverified Success rather than an Error. Its message is kept in lastErrorMessage, which
 * createSupportIntent later puts into the support email subject. So the support intent carries
 * that message only after a failed lookup in the same view model; before that it is empty.
 */
package de.rennetra.dalnevia.marketplace.viewmodel

import android.content.Intent
import android.os.Build

import androidx.lifecycle.MutableLiveData

import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.analytics.adobe.AdobeTrackerNameEnum
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.marketplace.model.VVGUserData
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractorInterface
import de.rennetra.dalnevia.network.utils.HThrowable
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ScreenState
import de.rennetra.dalnevia.utils.SupportKeysInterface

class VVGUserVerificationViewModel(
    val marketPlaceInteractor: MarketPlaceInteractorInterface,
    private val userDataManager: UserDataManagerInterface,
    private val commonUtils: CommonUtilsInterface,
    val trackerManager: TrackerManagerInterface,
    val supportKeys: SupportKeysInterface
) : BaseViewModel() {
    val verificationState = MutableLiveData<ScreenState<VVGUserData>>()
    /**
     * Starts empty and is overwritten on each not-found result; other errors leave it unchanged.
     */
    var lastErrorMessage = ""

    fun requestVerification(
        birthDate: String,
        insuranceId: String
    ) {
        disposables.add(
            marketPlaceInteractor.verifyVVGUser(
                birthDate,
                insuranceId
            ).doOnSubscribe {
                verificationState.value = ScreenState.Loading
            }.subscribe({ verified ->
                verified?.run {
                    trackVerification("success", verified.marketingID)
                    trackEvent(
                        FirebaseEventNameEnum.REWARDS_VERIFICATION_CONFIRMATION.eventName,
                        listOf(
                            "verification_status" to "success",
                            "marketingID" to (marketingID ?: "")
                        )
                    )
                    // The state holds the inputs the user entered plus the flag from the response,
                    // with a missing flag treated as false.
                    verificationState.value =
                        ScreenState.Success(
                            VVGUserData(
                                birthDate,
                                insuranceId,
                                isVerified ?: false
                            )
                        )
                }
            }, {
                val throwable = HThrowable(it)
                // Only NOT_FOUND is treated as a no-match answer; every other failure becomes an
                // Error state and a backend_error event.
                if (throwable.errorCode == HThrowable.ErrorCode.NOT_FOUND) {
                    trackVerification("no_match_error")
                    trackEvent(
                        FirebaseEventNameEnum.REWARDS_VERIFICATION_CONFIRMATION.eventName,
                        listOf(
                            "verification_status" to "no_match_error",
                        )
                    )
                    verificationState.value =
                        ScreenState.Success(VVGUserData(birthDate, insuranceId, false))
                    lastErrorMessage = throwable.errorMessage.toString()
                } else {
                    trackVerification("backend_error")
                    trackEvent(
                        FirebaseEventNameEnum.REWARDS_VERIFICATION_CONFIRMATION.eventName,
                        listOf(
                            "verification_status" to "backend_error",
                        )
                    )
                    verificationState.value = ScreenState.Error(it.localizedMessage ?: "")
                }
            })
        )
    }

    fun createSupportIntent(): Intent {
        val userData = userDataManager.get()
        // Null when no user data or no activation code is stored; passed on as is to the subject
        // builder.
        val activationCode = userData?.activationCode?.code
        val version = "15.1.0"

        return commonUtils.prepareEmailIntent(
            supportKeys.emptyHint(),
            supportKeys.usernameOrEmail(),
            supportKeys.emailChangeSubject(
                activationCode,
                "${Build.MANUFACTURER} ${Build.MODEL}",
                "${Build.VERSION.SDK_INT}",
                version,
                commonUtils.translate("yyyy-MM-dd'T'HH:mm:ss'Z'"),
                lastErrorMessage
            )
        )
    }

    /**
     * Sends one event with the status and marketing id, using "-1" when no id is given, so the
     * no-match and backend error calls always report -1.
     */
    fun trackVerification(status: String?, marketingID: String? = null) {
        trackerManager.track(
            AdobeTrackerNameEnum.REWARD_VERIFICATION_CONFORMATION.eventName,
            BIParameter(
                null, listOf(
                    "marketing_id" to (marketingID ?: "-1"),
                    "verification_status" to status.orEmpty(),
                )
            )
        )
    }

    /**
     * Unlike trackVerification, this adds the returned subscription to the shared disposables.
     */
    fun trackEvent(event: String, params: List<Pair<String, String>>) {
        disposables.add(
            trackerManager.track(
                event,
                BIParameter(null, params)
            )
        )
    }

    companion object
}
