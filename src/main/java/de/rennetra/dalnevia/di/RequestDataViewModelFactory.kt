/*
 * Creates a RequestDataViewModel from five dependencies: the profile interactor, user data,
 * resources, common utilities and support keys. Each is fetched through the held module and passed
 * positionally to the constructor.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.viewModel.RequestDataViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class RequestDataViewModelFactory(private val module: ModuleDefinition) : Function1<ParameterList, RequestDataViewModel>{
	override fun invoke(it: ParameterList): RequestDataViewModel {
		// All five requests ask for interface types and run left to right in constructor order. A
		// new interface parameter on the view model needs a matching request added here.
		return RequestDataViewModel(module.c().c().n<ProfileInteractorInterface>(InstanceRequest("", ProfileInteractorInterface::class, null, a())), module.c().c().n<UserDataManagerInterface>(InstanceRequest("", UserDataManagerInterface::class, null, a())), module.c().c().n<ResourceManagerInterface>(InstanceRequest("", ResourceManagerInterface::class, null, a())), module.c().c().n<CommonUtilsInterface>(InstanceRequest("", CommonUtilsInterface::class, null, a())), module.c().c().n<SupportKeysInterface>(InstanceRequest("", SupportKeysInterface::class, null, a())))
	}
}
