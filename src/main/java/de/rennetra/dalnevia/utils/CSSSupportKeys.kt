/*
 * Support texts for this variant. Each override loads a fixed string resource and fills its
 * placeholders with the given arguments through the resource manager's formatting call.
 */
package de.rennetra.dalnevia.utils

import ch.css.active365.R

class CSSSupportKeys(override val resourceManager: ResourceManagerInterface) : SupportKeysInterface {
    override fun emailChangeSubject(vararg formatArgs: String?) =
        resourceManager.getFormattedString(R.string.css_email_body_verification_error_android, *formatArgs)

    override fun usernameOrEmail(vararg formatArgs: String) =
        resourceManager.getFormattedString(R.string.css_email_verification_subject, *formatArgs)

    override fun emptyValue(vararg formatArgs: String?) =
        resourceManager.getFormattedString(R.string.css_email_support_android, *formatArgs)

    override fun emailSupport(vararg formatArgs: String) = resourceManager.getFormattedString(R.string.emailhow_it_works, *formatArgs)
}
