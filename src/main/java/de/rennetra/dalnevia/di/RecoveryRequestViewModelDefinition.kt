/*
 * Acts as a (ParameterList) -> RecoveryRequestViewModel factory. Each invoke fetches five
 * collaborators through the held ModuleDefinition and passes them to a newly built view model. Its
 * dependency set and order match the email recovery request factory exactly. The account recovery
 * factory uses the same five in a different order.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.login.viewmodel.RecoveryRequestViewModel
import de.rennetra.dalnevia.network.features.auth.AuthInteractor
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

// Each constructor argument is resolved from the Koin instance registry with empty parameters.
internal class RecoveryRequestViewModelDefinition(private val definition: ModuleDefinition) :
    (ParameterList) -> RecoveryRequestViewModel {
    /**
     * parameters is ignored, and a thrown lookup or cast leaves the caller with no view model.
     */
    override fun invoke(parameters: ParameterList): RecoveryRequestViewModel {
        // The positional order here is auth, tracker, resources, common utils, support keys.
        // Changing a class key without its matching as cast still compiles but fails at runtime
        // with ClassCastException.
        return RecoveryRequestViewModel(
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
