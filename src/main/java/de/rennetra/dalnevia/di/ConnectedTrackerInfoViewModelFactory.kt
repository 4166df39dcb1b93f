/*
 * Builds a ConnectedTrackerInfoViewModel for Koin by resolving each of its seven collaborators
 * from the module's instance registry. The class is a function from ParameterList to the view
 * model, so Koin can call it as a definition. The parameters passed in are ignored. Every
 * dependency is looked up by type alone, with an empty name and empty parameters.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.support_email.SupportEmailBuilder
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import de.rennetra.dalnevia.worker.GoogleFitHelper

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Keeps the ModuleDefinition only to reach its koinContext registry, so every lookup runs when
 * invoke is called rather than when the factory is created.
 */
internal class ConnectedTrackerInfoViewModelFactory(
    private val definition: ModuleDefinition
) : (ParameterList) -> ConnectedTrackerInfoViewModel {
    override fun invoke(it: ParameterList): ConnectedTrackerInfoViewModel {
        // The arguments are positional, so any change to the order of the view model's constructor
        // parameters must be made here too.
        return ConnectedTrackerInfoViewModel(
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", UserDataManagerInterface::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", GoogleFitHelper::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", SharedPreferenceManager::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", TrackerManagerInterface::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", ConnectedWearableDataSource::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", CommonUtilsInterface::class, null, emptyParameterDefinition())),
            definition.koinContext.instanceRegistry.resolve(InstanceRequest("", SupportEmailBuilder::class, null, emptyParameterDefinition()))
        )
    }
}
