/*
 * Implements the function type (ParameterList) -> AccountRecoveryViewModel, so this object can act
 * as a factory for the dependency container. Its only state is the stored ModuleDefinition. Every
 * invoke looks up five collaborators through it and hands them to the constructor, producing a new
 * view model per call.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.login.viewmodel.AccountRecoveryViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

// Each constructor argument is resolved from the Koin instance registry with empty parameters.
internal class AccountRecoveryViewModelDefinition(private val definition: ModuleDefinition) :
    (ParameterList) -> AccountRecoveryViewModel {
    /**
     * The parameters argument is never read, so callers cannot inject overrides. If any lookup or
     * cast throws, no view model is created.
     */
    override fun invoke(parameters: ParameterList): AccountRecoveryViewModel {
        // Arguments are positional and evaluated left to right in this order: auth, common utils,
        // resources, tracker, support keys. If a class key and its as cast disagree, the code
        // still compiles but throws ClassCastException at runtime.
        return AccountRecoveryViewModel(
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
        ) as TrackerManagerInterface,
            definition.c().c().n(
            InstanceRequest(
            "",
            SupportKeysInterface::class,
            null,
            a()
        )
        ) as SupportKeysInterface
            )
    }
}
