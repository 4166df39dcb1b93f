/*
 * Resolves the resource manager from the Koin module and hands it to a SupportKeysBuilder. The
 * value returned is the result of that builder's build().
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysBuilder
import de.rennetra.dalnevia.utils.SupportKeysInterface

import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

/**
 * Provides the support keys built with the resource manager resolved from the module.
 */
class SupportKeysProvider(private val definition: ModuleDefinition) : Function1<ParameterList, SupportKeysInterface> {

    override fun invoke(parameterList: ParameterList): SupportKeysInterface {
        val resourceManager: ResourceManagerInterface = definition.get()
        // A new builder is created and built on every invocation. The keys therefore reflect the
        // resource manager resolved at call time.
        return SupportKeysBuilder(resourceManager).build()
    }
}
