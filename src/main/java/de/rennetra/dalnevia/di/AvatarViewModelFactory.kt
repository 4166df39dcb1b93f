/*
 * Builds an AvatarViewModel from the profile interactor and the user data manager, each looked up
 * through the module passed to the constructor. Every invocation performs both lookups and
 * constructs a new view model.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.viewModel.AvatarViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class AvatarViewModelFactory(private val module: ModuleDefinition) : Function1<ParameterList, AvatarViewModel>{
	override fun invoke(it: ParameterList): AvatarViewModel {
		// Both lookups ask for interface types, so the module must be able to resolve
		// ProfileInteractorInterface and UserDataManagerInterface by those classes.
		return AvatarViewModel(module.c().c().n<ProfileInteractorInterface>(InstanceRequest("", ProfileInteractorInterface::class, null, a())), module.c().c().n<UserDataManagerInterface>(InstanceRequest("", UserDataManagerInterface::class, null, a())))
	}
}
