/*
 * Produces an AppConfigViewModel from four dependencies looked up through the held module, one
 * request per constructor argument. It is shaped like the other view model factories here: a
 * function from a ParameterList to the finished object.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.dashboard.AppConfigViewModel
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractor
import de.rennetra.dalnevia.network.features.bam.BAMInteractor
import de.rennetra.dalnevia.utils.SharedPreferenceManager

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class AppConfigViewModelFactory(private val module: ModuleDefinition) : Function1<ParameterList, AppConfigViewModel>{
	override fun invoke(it: ParameterList): AppConfigViewModel {
		// AppConfig itself is looked up as a dependency, so the module must be able to resolve
		// that class as well as the interactors. The argument order matches the AppConfigViewModel
		// lambda in PresenterModule.
		return AppConfigViewModel(module.c().c().n<AppConfigInteractor>(InstanceRequest("", AppConfigInteractor::class, null, a())), module.c().c().n<SharedPreferenceManager>(InstanceRequest("", SharedPreferenceManager::class, null, a())), module.c().c().n<AppConfig>(InstanceRequest("", AppConfig::class, null, a())), module.c().c().n<BAMInteractor>(InstanceRequest("", BAMInteractor::class, null, a())))
	}
}
