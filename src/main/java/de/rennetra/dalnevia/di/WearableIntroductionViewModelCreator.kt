/*
 * Creates a WearableIntroductionViewModel on each call. It requests a resource manager and a
 * tracker manager from the Koin instance registry of its module definition and passes both, in
 * that order, to the constructor.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.ui.view.WearableIntroductionViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class WearableIntroductionViewModelCreator(
	private val definition: ModuleDefinition
) : (ParameterList) -> WearableIntroductionViewModel {

	override fun invoke(it: ParameterList): WearableIntroductionViewModel = definition.let {
		// Each request carries the interface class, and the returned object is cast back to that
		// interface before use.
		val rmi: ResourceManagerInterface = it.koinContext.instanceRegistry.n(InstanceRequest("",ResourceManagerInterface::class, null, emptyParameterDefinition())) as ResourceManagerInterface
		val tmi: TrackerManagerInterface = it.koinContext.instanceRegistry.n(InstanceRequest("",TrackerManagerInterface::class, null, emptyParameterDefinition())) as TrackerManagerInterface
		WearableIntroductionViewModel(rmi, tmi)
	}
}
