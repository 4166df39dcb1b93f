/*
 * Constructs a ChangeActivationCodeViewModel from an AuthInteractor and a
 * UserDataManagerInterface. Both are looked up through the held module each time the function is
 * invoked.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.authentication.AuthInteractor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.viewModel.ChangeActivationCodeViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class ChangeActivationCodeViewModelFactory(private val module: ModuleDefinition) : Function1<ParameterList, ChangeActivationCodeViewModel>{
	override fun invoke(it: ParameterList): ChangeActivationCodeViewModel {
		// The two lookups run in constructor order: the AuthInteractor is first and the user data
		// manager second.
		return ChangeActivationCodeViewModel(module.c().c().n<AuthInteractor>(InstanceRequest("", AuthInteractor::class, null, a())), module.c().c().n<UserDataManagerInterface>(InstanceRequest("", UserDataManagerInterface::class, null, a())))
	}
}
