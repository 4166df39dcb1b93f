package de.rennetra.dalnevia.utils

import ch.css.active365.R

class HelsanaSupportKeys(private val resourceManager: ResourceManagerInterface) : SupportKeysInterface {

    /**
     * The arguments are passed through to the support string's formatting.
     */
    override fun emptyValue(vararg formatArgs: String): String =
        getResourceManager().getFormattedString(R.string.hel_email_support_android, *formatArgs)

    override fun getResourceManager(): ResourceManagerInterface = resourceManager
}
