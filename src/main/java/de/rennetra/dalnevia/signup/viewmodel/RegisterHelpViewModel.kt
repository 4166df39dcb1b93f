/*
 * Builds prefilled support email intents for login help, broken IDs and general interest, and can
 * reset the stored session. Each builder logs its own analytics event before it creates the
 * intent. Subjects and bodies come from string resources formatted through
 * ResourceManagerInterface, using the supplied code, device info and fixed app strings. Every
 * tracking subscription is kept in the inherited disposables.
 */
package de.rennetra.dalnevia.signup.viewmodel

import android.content.Intent
import ch.css.active365.R
import de.rennetra.dalnevia.analytics.BIParameter
import de.rennetra.dalnevia.analytics.FirebaseEventNameEnum
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.BaseViewModel
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.Device
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.SupportKeysInterface

class RegisterHelpViewModel(
    private val commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    private val trackerManager: TrackerManagerInterface,
    private val userDataManager: UserDataManagerInterface,
    private val preferenceManager: SharedPreferenceManager,
    private val supportKeys: SupportKeysInterface
) : BaseViewModel() {
    /**
     * Clears the stored user and token, and also turns Dalnevia ID validation back on.
     */
    fun clearUserSession() {
        userDataManager.setUser(null)
        preferenceManager.setUserToken(null)
        preferenceManager.setDalneviaIdValidationEnabled(true)
    }

    /**
     * Unlike the other builders, the subject comes from supportKeys.HELP_GENERIC rather than a
     * string resource. The code is the first format argument of the body, followed by the device
     * info.
     */
    fun createLoginHelpEmail(code: String): Intent {
        trackContactLoginSupport()
        return commonUtils.prepareEmailIntent(
            supportKeys.emptyHint(),
            supportKeys.HELP_GENERIC("active365"),
            resourceManager.getFormattedString(
                    R.string.email_body_login_android,
                    code, Device.getDeviceInfo(), "15.1.0", "active365",
                    commonUtils.translate("yyyy-MM-dd'T'HH:mm:ss'Z'")
                )
        )
    }

    /**
     * Tracking runs before the intent is built, so the event carrying the code is recorded even if
     * preparing the intent throws.
     */
    fun createIdBrokenEmail(code: String): Intent {
        trackContactRegisterSupport(code)
        return commonUtils.prepareEmailIntent(
            supportKeys.emptyHint(),
                resourceManager.getFormattedString(R.string.email_idbroken_subject_android),
                resourceManager.getFormattedString(
                    R.string.email_body_idbroken_android,
                    code,
                    Device.getDeviceInfo(),
                    "15.1.0",
                    commonUtils.translate("yyyy-MM-dd'T'HH:mm:ss'Z'")
                )
        )
    }

    /**
     * No code is taken, so neither the email nor the tracked event carries any user identifier.
     * Both the subject and the body are formatted with the same fixed app string.
     */
    fun createInterestEmail(): Intent {
        trackGetInTouch()
        return commonUtils.prepareEmailIntent(
            supportKeys.emailLoginSubject(),
                resourceManager.getFormattedString(R.string.email_interest_subject_android, "active365"),
                resourceManager.getFormattedString(R.string.email_interest_body_android,
                "active365")
        )
    }

    /**
     * Sent without parameters; unlike the register-support event, the login code is not attached
     * here.
     */
    private fun trackContactLoginSupport() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.ContactLoginSupport.eventName)
        )
    }

    /**
     * Sends the code as the dalnevia_id parameter so the support contact can be matched to the
     * account.
     */
    private fun trackContactRegisterSupport(code: String) {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.ContactRegisterSupport.eventName,
                    BIParameter(paramsPair = listOf(
                        "dalnevia_id" to code
                    ))
            )
        )
    }

    /**
     * Parameterless event, recorded each time an interest email is built.
     */
    private fun trackGetInTouch() {
        disposables.add(
            trackerManager.track(FirebaseEventNameEnum.GetInTouch.eventName)
        )
    }
}
