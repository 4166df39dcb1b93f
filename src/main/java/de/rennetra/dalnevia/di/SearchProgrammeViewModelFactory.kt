/*
 * Builds a SearchProgrammeViewModel for Koin by resolving the search interactor and the tracker
 * manager from the captured module definition on each invocation; the incoming parameter list
 * plays no part in construction.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.search.viewmodel.SearchProgrammeViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class SearchProgrammeViewModelFactory(private val moduleDefinition: ModuleDefinition) :
        (ParameterList) -> SearchProgrammeViewModel {

    override fun invoke(parameters: ParameterList): SearchProgrammeViewModel =
            SearchProgrammeViewModel(
                    moduleDefinition.get<SearchInteractorInterface>(),
                    moduleDefinition.get<TrackerManagerInterface>()
            )
}
