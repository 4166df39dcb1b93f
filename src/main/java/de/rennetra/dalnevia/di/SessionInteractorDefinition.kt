/*
 * Supplies SessionInteractor to Koin under SessionInteractorInterface, resolving a
 * RetrofitInstanceProvider and a ResourceManagerInterface by class through two InstanceRequest
 * lookups.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.session.SessionInteractor
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

/**
 * Arguments are positional, with the Retrofit provider first and the resource manager second, and
 * each invoke repeats both lookups to build a new SessionInteractor.
 */
internal class SessionInteractorDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, SessionInteractorInterface> {
    // Dependencies are resolved from the module's Koin instance registry
    override fun invoke(it: ParameterList): SessionInteractorInterface = SessionInteractor(definition.c().c().n(InstanceRequest("", RetrofitInstanceProvider::class, null, a())), definition.c().c().n(InstanceRequest("", ResourceManagerInterface::class, null, a())))
}
