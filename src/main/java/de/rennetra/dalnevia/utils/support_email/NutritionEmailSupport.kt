/*
 * Builds the nutrition support email: a plain subject resource plus a body template. The template
 * is filled with the app name, email address, activation code, device model, OS version, app
 * version and timestamp, taken from the SupportEmail base. Changing the template's placeholders
 * means keeping these seven arguments in this order.
 */
package de.rennetra.dalnevia.utils.support_email

import ch.css.active365.R
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

class NutritionEmailSupport(
    private val commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    private val userDataManager: UserDataManagerInterface,
    private val supportKeys: SupportKeysInterface
) : SupportEmail(commonUtils, resourceManager, userDataManager, supportKeys) {

    override fun getSubject(): String {
        return resourceManager.getFormattedString(R.string.email_nutrition_support_subject)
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
     * Only the resource id differs from the movement and mindfulness bodies.
     */
    private fun getBodyResId() =  R.string.email_body_nutrition_support_android
}
