/*
 * Builds a ConnectedWearableStatusViewModel each time it is invoked. It takes the Koin instance
 * registry from the stored module definition, requests the resource, package and tracker
 * interfaces in turn, and casts each result to the interface it asked for. It then passes the
 * three to the constructor in that order.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.utils.PackageManagerInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedWearableStatusViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ConnectedWearableStatusViewModelCreator(
	private val definition: ModuleDefinition
) : (ParameterList) -> ConnectedWearableStatusViewModel {

	/**
	 * Inside let, it names the module definition rather than the parameter list, so the lookups
	 * below go through the definition's koinContext.
	 */
	override fun invoke(it: ParameterList): ConnectedWearableStatusViewModel = definition.let {
		val rmi: ResourceManagerInterface = it.koinContext.instanceRegistry.n(InstanceRequest("", ResourceManagerInterface::class, null, emptyParameterDefinition())) as ResourceManagerInterface
		val pmi: PackageManagerInterface = it.koinContext.instanceRegistry.n(InstanceRequest("", PackageManagerInterface::class, null, emptyParameterDefinition())) as PackageManagerInterface
		val tmi: TrackerManagerInterface = it.koinContext.instanceRegistry.n(InstanceRequest("", TrackerManagerInterface::class, null, emptyParameterDefinition())) as TrackerManagerInterface
		ConnectedWearableStatusViewModel(rmi, pmi, tmi)
	}
}
