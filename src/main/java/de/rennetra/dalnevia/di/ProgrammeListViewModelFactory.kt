/*
 * Builds a ProgrammeListViewModel for Koin by resolving search, session and tracker dependencies
 * from the module definition captured at construction.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.search.viewmodel.ProgrammeListViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ProgrammeListViewModelFactory(private val moduleDefinition: ModuleDefinition) :
        (ParameterList) -> ProgrammeListViewModel {

    /**
     * Lookups run on every invocation, so each call builds a new view model from whatever the
     * container currently binds for the three interfaces.
     */
    override fun invoke(parameters: ParameterList): ProgrammeListViewModel =
            ProgrammeListViewModel(
                    moduleDefinition.get<SearchInteractorInterface>(),
                    moduleDefinition.get<SessionInteractorInterface>(),
                    moduleDefinition.get<TrackerManagerInterface>()
            )
}
