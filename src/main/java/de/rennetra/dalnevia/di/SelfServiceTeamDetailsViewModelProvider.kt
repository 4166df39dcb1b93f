/*
 * Constructs a SelfServiceTeamDetailsViewModel, the provider in this package with the most
 * dependencies. It resolves six of them from the module definition: the self-service interactor,
 * tracker manager, dynamic link manager, resource manager, challenge interactor and UI mapper.
 * Every lookup runs on each invocation, and the resolved values are passed positionally in the
 * order they are fetched.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.mapper.SelfServiceUIMapper
import de.rennetra.dalnevia.challenge.utils.DynamicLinkManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDetailsViewModel
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class SelfServiceTeamDetailsViewModelProvider(val definition: ModuleDefinition) :
    (ParameterList) -> SelfServiceTeamDetailsViewModel {
    override fun invoke(it: ParameterList): SelfServiceTeamDetailsViewModel {
        val selfServiceInteractor = definition.get<SelfServiceInteractor>()
        val trackerManager = definition.get<TrackerManagerInterface>()
        val dynamicLinkManagerInterface = definition.get<DynamicLinkManagerInterface>()
        val resourceManagerInterface = definition.get<ResourceManagerInterface>()
        // This lookup is typed to the interface, so it returns whatever is registered for
        // ChallengeInteractorInterface, such as the result of ChallengeInteractorProvider.
        val challengeInteractorInterface = definition.get<ChallengeInteractorInterface>()
        val selfServiceUIMapper = definition.get<SelfServiceUIMapper>()
        return SelfServiceTeamDetailsViewModel(
            selfServiceInteractor,
            trackerManager,
            dynamicLinkManagerInterface,
            resourceManagerInterface,
            challengeInteractorInterface,
            selfServiceUIMapper
        )
    }

}
