/*
 * Acts as a (ParameterList) -> FinalOnBoardingViewModel factory. On each invoke it looks up only a
 * SharedPreferenceManager and a ProfileInteractorInterface through the held ModuleDefinition and
 * builds a new view model from them.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.signup.viewmodel.FinalOnBoardingViewModel
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

// Each constructor argument is resolved from the Koin instance registry with empty parameters.
internal class FinalOnBoardingViewModelDefinition(private val definition: ModuleDefinition) :
    (ParameterList) -> FinalOnBoardingViewModel {
    /**
     * parameters goes unused. Both lookups run on every call, and a failed cast throws
     * ClassCastException.
     */
    override fun invoke(parameters: ParameterList): FinalOnBoardingViewModel {
        // The trailing comma after the second argument is valid Kotlin and adds no parameter.
        return FinalOnBoardingViewModel(
            definition.c().c().n(
            InstanceRequest(
            "",
            SharedPreferenceManager::class,
            null,
            a()
        )
        ) as SharedPreferenceManager,
            definition.c().c().n(
            InstanceRequest(
            "",
            ProfileInteractorInterface::class,
            null,
            a()
        )
        ) as ProfileInteractorInterface,
            )
    }
}
