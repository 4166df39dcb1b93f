/*
 * Builds the mindfulness support email from fixed string resources: a subject with no format
 * arguments and a body template. The template is filled with the app name, email address,
 * activation code, device model, OS version, app version and timestamp. These seven values are
 * read from the base class's fields, so the template's placeholders must match this order.
 */
package de.rennetra.dalnevia.utils.support_email

import ch.css.active365.R
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

class MindfulnessEmailSupport(
    private val commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    private val userDataManager: UserDataManagerInterface,
    private val supportKeys: SupportKeysInterface
) : SupportEmail(commonUtils, resourceManager, userDataManager, supportKeys) {

    override fun getSubject(): String {
        return resourceManager.getFormattedString(R.string.email_mindfulness_support_subject)
    }

    override fun getBody(): String {

        // emailAddress is an empty string when the account has no email, while activationCode can
        // still be null here.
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

    private fun getBodyResId() = R.string.email_body_mindfulness_support_android
}
