/*
 * Serves as a (ParameterList) -> PasswordResetViewModel factory. Every invoke resolves four
 * dependencies through the held ModuleDefinition and constructs a fresh view model. Unlike the
 * other recovery factories, it requests no SupportKeysInterface.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.login.viewmodel.PasswordResetViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

// Each constructor argument is resolved from the Koin instance registry with empty parameters.
internal class PasswordResetViewModelDefinition(private val definition: ModuleDefinition) :
    (ParameterList) -> PasswordResetViewModel {
    /**
     * The parameters argument is not consulted, so calls differ only in what the registry hands
     * back.
     */
    override fun invoke(parameters: ParameterList): PasswordResetViewModel {
        // The order is auth, common utils, resources, tracker, matching the constructor. A new
        // dependency needs its own lookup and cast in the matching position.
        return PasswordResetViewModel(
            definition.c().c().n(
            InstanceRequest(
            "",
            AuthInteractor::class,
            null,
            a()
        )
        ) as AuthInteractor,
            definition.c().c().n(
            InstanceRequest(
            "",
            CommonUtilsInterface::class,
            null,
            a()
        )
        ) as CommonUtilsInterface,
            definition.c().c().n(
            InstanceRequest(
            "",
            ResourceManagerInterface::class,
            null,
            a()
        )
        ) as ResourceManagerInterface,
            definition.c().c().n(
            InstanceRequest(
            "",
            TrackerManagerInterface::class,
            null,
            a()
        )
        ) as TrackerManagerInterface
            )
    }
}
