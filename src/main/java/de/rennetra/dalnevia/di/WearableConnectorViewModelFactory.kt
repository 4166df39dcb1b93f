/*
 * Creates the WearableConnectorViewModel for Koin by resolving seven dependencies from the
 * instance registry. These include the ConnectorFactory and WearableInteractor interfaces, so the
 * view model gets whatever implementations those bindings supply. Each lookup uses the type alone,
 * with an empty name and empty parameters, and the ParameterList handed to invoke is not read.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.wearable.utils.connectors.ConnectorFactory
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import de.rennetra.dalnevia.worker.GoogleFitHelper

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class WearableConnectorViewModelFactory(
    private val definition: ModuleDefinition
) : (ParameterList) -> WearableConnectorViewModel {
    /**
     * All lookups run inside invoke, so they are repeated each time Koin asks this factory for a
     * view model, not once when the factory is constructed.
     */
    override fun invoke(it: ParameterList): WearableConnectorViewModel {
        // The arguments are positional and must mirror the constructor's parameter order. Several
        // of them are interfaces, so swapping two lookups changes which binding feeds which
        // parameter.
        return WearableConnectorViewModel(
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", WearableInteractor::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", ConnectedWearableDataSource::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", ConnectorFactory::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferenceManager::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", TrackerManagerInterface::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", GoogleFitHelper::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", ResourceManagerInterface::class, null, emptyParameterDefinition()))
        )
    }
}
