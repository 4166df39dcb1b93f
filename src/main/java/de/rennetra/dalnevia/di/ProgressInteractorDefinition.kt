/*
 * Supplies ProgressInteractor to Koin under ProgressInteractorInterface, resolving three
 * dependencies by class through separate InstanceRequest lookups: a RetrofitInstanceProvider, a
 * ResourceManagerInterface and ProgressNetworkConverters.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.progress.ProgressInteractor
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.features.progress.ProgressNetworkConverters
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

/**
 * The lookups run left to right and fill the constructor by position in that same order, and each
 * invoke call repeats all three lookups and builds a new ProgressInteractor.
 */
internal class ProgressInteractorDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, ProgressInteractorInterface> {
    // Dependencies are resolved from the module's Koin instance registry
    override fun invoke(it: ParameterList): ProgressInteractorInterface = ProgressInteractor(definition.c().c().n(InstanceRequest("", RetrofitInstanceProvider::class, null, a())), definition.c().c().n(InstanceRequest("", ResourceManagerInterface::class, null, a())), definition.c().c().n(InstanceRequest("", ProgressNetworkConverters::class, null, a())))
}
