/*
 * Koin factory function that ignores its parameters and returns a new WebHelperImpl on every call.
 * The companion holds one shared definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.WebHelper
import de.rennetra.dalnevia.utils.WebHelperImpl
import org.koin.core.parameter.ParameterList

internal class WebHelperDefinition constructor() : Function1<ParameterList, WebHelper> {

    companion object {
        val instance = WebHelperDefinition()
    }

    override fun invoke(it: ParameterList): WebHelper {
        return WebHelperImpl()
    }
}
