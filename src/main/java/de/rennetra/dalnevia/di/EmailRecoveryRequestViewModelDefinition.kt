/*
 * Supplies EmailRecoveryRequestViewModel instances by acting as a (ParameterList) ->
 * EmailRecoveryRequestViewModel function. Each invoke fetches five dependencies through the held
 * ModuleDefinition and passes them straight into the constructor. Nothing is cached between calls.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.login.viewmodel.EmailRecoveryRequestViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

// Each constructor argument is resolved from the Koin instance registry with empty parameters.
internal class EmailRecoveryRequestViewModelDefinition(private val definition: ModuleDefinition) :
    (ParameterList) -> EmailRecoveryRequestViewModel {
    /**
     * Ignores parameters entirely, so the result depends only on what the registry returns for
     * each class key at call time.
     */
    override fun invoke(parameters: ParameterList): EmailRecoveryRequestViewModel {
        // Unlike the account recovery factory, tracker comes second and common utils fourth here.
        // Each argument is cast to a distinct type, so a misordered argument fails to compile,
        // while a class key that disagrees with its cast fails only at runtime with
        // ClassCastException.
        return EmailRecoveryRequestViewModel(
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
            TrackerManagerInterface::class,
            null,
            a()
        )
        ) as TrackerManagerInterface,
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
            CommonUtilsInterface::class,
            null,
            a()
        )
        ) as CommonUtilsInterface,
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
