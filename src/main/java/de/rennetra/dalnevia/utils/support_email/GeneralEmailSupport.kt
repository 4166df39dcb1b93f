/*
 * Builds the general support email. The subject is a string resource formatted with the app name,
 * and the body depends on the build flavor. For the two listed flavors the body leaves out the
 * user's email address; every other flavor gets it. Both bodies come from supportKeys.emptyValue,
 * fed with fields that the SupportEmail base filled in during construction.
 */
package de.rennetra.dalnevia.utils.support_email

import ch.css.active365.R
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.runOnFlavorsOrElse

class GeneralEmailSupport(
    commonUtils: CommonUtilsInterface,
    private val resourceManager: ResourceManagerInterface,
    userDataManager: UserDataManagerInterface,
    private val supportKeys: SupportKeysInterface
) : SupportEmail(commonUtils, resourceManager, userDataManager, supportKeys) {

    override fun getSubject(): String {
        return resourceManager.getFormattedString(R.string.email_general_support_subject_android, appName)
    }

    override fun getBody(): String {
        var result = ""

        // A null full body is replaced by an empty string, so getBody returns a non-null String.
        runOnFlavorsOrElse(listOf("helsana", "css"), { result = buildShortBody() }, { result = buildFullBody() ?: "" })

        return result
    }

    private fun buildFullBody() : String? {

        return supportKeys.emptyValue(
                appName,
                appName,
                emailAddress,
                identifier,
                deviceModel,
                osVersion,
                appVersion,
                dateTime
        )
    }

    private fun buildShortBody() : String {

        // Takes the same arguments as buildFullBody, except emailAddress.
        return supportKeys.emptyValue(
                appName,
                appName,
                identifier,
                deviceModel,
                osVersion,
                appVersion,
                dateTime
        )
    }
}
