/*
 * Builds an AccountSettingsViewModel each time it is invoked, by asking the module it was given
 * for five dependencies and passing them straight to the constructor. The class is a function from
 * a ParameterList to the view model, so it can stand wherever such a function is expected as a
 * definition body.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.authentication.AuthInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.viewModel.AccountSettingsViewModel
import de.rennetra.dalnevia.utils.SharedPreferenceManager

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class AccountSettingsViewModelFactory(private val module: ModuleDefinition) : Function1<ParameterList, AccountSettingsViewModel>{
	override fun invoke(it: ParameterList): AccountSettingsViewModel {
		// Lookups run left to right, in the constructor's parameter order. Each request names the
		// class it wants, so reordering or adding constructor parameters means editing this list
		// to match.
		return AccountSettingsViewModel(module.c().c().n<AuthInteractor>(InstanceRequest("", AuthInteractor::class, null, a())), module.c().c().n<ProfileInteractorInterface>(InstanceRequest("", ProfileInteractorInterface::class, null, a())), module.c().c().n<TrackerManagerInterface>(InstanceRequest("", TrackerManagerInterface::class, null, a())), module.c().c().n<SharedPreferenceManager>(InstanceRequest("", SharedPreferenceManager::class, null, a())), module.c().c().n<UserDataManagerInterface>(InstanceRequest("", UserDataManagerInterface::class, null, a())))
	}
}
