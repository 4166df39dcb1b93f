/*
 * Builds the movement support email. The subject comes from a string resource without arguments.
 * The body template is filled with seven base-class fields in a fixed order: app name, email,
 * activation code, device model, OS version, app version and timestamp. The placeholders of the
 * body resource must therefore accept that sequence.
 */
package de.rennetra.dalnevia.utils.support_email

import ch.css.active365.R
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

class MovementEmailSupport(
    private val commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    private val userDataManager: UserDataManagerInterface,
    private val supportKeys: SupportKeysInterface
) : SupportEmail(commonUtils, resourceManager, userDataManager, supportKeys) {

    override fun getSubject(): String {
        return resourceManager.getFormattedString(R.string.email_movement_support_subject)
    }

    override fun getBody(): String {
        return resourceManager.getFormattedString(
                getBodyResId(),
                appName,
                emailAddress,
                activationCode,
                deviceModel,
                osVersion,
                appVersion,
                dateTime
        )
    }

    /**
     * Each support type returns its own body template here; the argument list in getBody is
     * shared.
     */
    private fun getBodyResId() = R.string.email_body_movement_support_android
}
