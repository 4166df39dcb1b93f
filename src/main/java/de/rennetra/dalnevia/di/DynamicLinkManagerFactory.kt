/*
 * Supplies a DynamicLinkManagerInterface by constructing a new DynamicLinkManager on every call,
 * taking no dependencies from Koin.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.challenge.utils.DynamicLinkManager
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import org.koin.core.parameter.ParameterList

/**
 * It is a singleton object because it holds no state.
 */
internal object DynamicLinkManagerFactory : Function1<ParameterList, DynamicLinkManagerInterface> {

    override fun invoke(parameterList: ParameterList): DynamicLinkManagerInterface {

        return DynamicLinkManager()
    }
}
