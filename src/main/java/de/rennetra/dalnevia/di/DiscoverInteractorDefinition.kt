/*
 * Supplies DiscoverInteractor instances to Koin: the function object requests a
 * RetrofitInstanceProvider by class through an InstanceRequest and hands the result to the
 * interactor's constructor.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.home.DiscoverInteractor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

/**
 * Each invoke call repeats the lookup and constructs a fresh DiscoverInteractor.
 */
internal class DiscoverInteractorDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, DiscoverInteractor> {
    // Dependencies are resolved from the module's Koin instance registry
    override fun invoke(it: ParameterList) = DiscoverInteractor(definition.c().c().n(InstanceRequest("", RetrofitInstanceProvider::class, null, a())))
}
