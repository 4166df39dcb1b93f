/*
 * Supplies the empty-value text as a formatted support email string, passing the caller's format
 * arguments straight through.
 */
package de.rennetra.dalnevia.utils

import ch.css.active365.R

class HelsanaSupportKeys(override val resourceManager: ResourceManagerInterface) : SupportKeysInterface {

    override fun emptyValue(vararg formatArgs: String?): String =
        resourceManager.getFormattedString(R.string.hel_email_support_android, *formatArgs)
}
