/*
 * Each build() call picks the implementation from BuildConfig.FLAVOR. Any unlisted flavor gets
 * BaseSupportKeys.
 */
package de.rennetra.dalnevia.utils

import de.rennetra.dalnevia.BuildConfig

/** Picks the support texts of the build's flavor. */
class SupportKeysBuilder(private val resourceManager: ResourceManagerInterface) {
    fun build(): SupportKeysInterface = when (BuildConfig.FLAVOR) {
        "css" -> CSSSupportKeys(resourceManager)
        "helsana" -> HelsanaSupportKeys(resourceManager)
        else -> BaseSupportKeys(resourceManager)
    }
}
