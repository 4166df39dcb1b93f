/*
 * Supplies the WearableInteractor binding as a WearableInteractorImpl, which takes its
 * RetrofitInstanceProvider from the Koin registry.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.network.features.wearable.WearableInteractorImpl
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class WearableInteractorFactory(
    private val definition: ModuleDefinition
) : (ParameterList) -> WearableInteractor {
    override fun invoke(it: ParameterList): WearableInteractor {
        // Returning the interface type hides WearableInteractorImpl from consumers. The provider
        // is looked up by type with an empty name and no parameters.
        return WearableInteractorImpl(
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", RetrofitInstanceProvider::class, null, emptyParameterDefinition()))
        )
    }
}
