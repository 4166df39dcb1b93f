/*
 * Resolves a phrase key to its translated template through the Resources extensions phraseTemplate
 * and formatPhrase, then fills in the given format arguments to implement Localize on Android.
 */
package de.rennetra.dalnevia.presentation.localize

import android.content.res.Resources
import de.rennetra.common.localize.Localize
import de.rennetra.dalnevia.utils.formatPhrase
import de.rennetra.dalnevia.utils.phraseTemplate

/**
 * Android implementation of [Localize] resolving translated phrases from string resources.
 */
class LocalizeImpl(
    private val resources: Resources
) : Localize {
    override fun localize(key: String, vararg formatArgs: Any): String {
        val phraseTemplate = resources.phraseTemplate(key)
        return resources.formatPhrase(phraseTemplate, *formatArgs)
    }
}
