/*
 * Constructs a SelfServiceTeamDeleteViewModel for Koin from the self-service interactor and the
 * tracker manager. Both are resolved from the module definition when this provider is invoked.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.challenge.viewmodel.SelfServiceTeamDeleteViewModel
import de.rennetra.dalnevia.network.features.challenges.selfservice.SelfServiceInteractor
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class SelfServiceTeamDeleteViewModelProvider(val definition: ModuleDefinition) :
    (ParameterList) -> SelfServiceTeamDeleteViewModel {
    override fun invoke(it: ParameterList): SelfServiceTeamDeleteViewModel {
        val selfServiceInteractor = definition.get<SelfServiceInteractor>()
        val trackerManager = definition.get<TrackerManagerInterface>()
        // The interactor comes first and the tracker second, matching the view model's
        // constructor.
        return SelfServiceTeamDeleteViewModel(selfServiceInteractor, trackerManager)
    }

}
