/*
 * Builds an AddProgrammeViewModel for Koin by resolving a search interactor and a tracker manager
 * from the captured module definition, so each invocation constructs a new view model whatever
 * parameters are passed.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.search.viewmodel.AddProgrammeViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class AddProgrammeViewModelFactory(private val moduleDefinition: ModuleDefinition) :
    (ParameterList) -> AddProgrammeViewModel {

    override fun invoke(parameters: ParameterList): AddProgrammeViewModel =
        AddProgrammeViewModel(
            moduleDefinition.get<SearchInteractorInterface>(),
            moduleDefinition.get<TrackerManagerInterface>()
        )
}
