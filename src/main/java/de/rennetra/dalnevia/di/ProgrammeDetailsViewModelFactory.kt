/*
 * Builds a ProgrammeDetailsViewModel for Koin from three container lookups: a search interactor, a
 * tracker manager and a training interactor, each resolved through the captured module definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.coach.TrainingInteractorInterface
import de.rennetra.dalnevia.network.features.search.SearchInteractorInterface
import de.rennetra.dalnevia.search.viewmodel.ProgrammeDetailsViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ProgrammeDetailsViewModelFactory(private val moduleDefinition: ModuleDefinition) :
    (ParameterList) -> ProgrammeDetailsViewModel {

    /**
     * The lookups run on every invocation, and their order must match the view model constructor;
     * the parameter list passed in is not read.
     */
    override fun invoke(parameters: ParameterList): ProgrammeDetailsViewModel =
        ProgrammeDetailsViewModel(
            moduleDefinition.get<SearchInteractorInterface>(),
            moduleDefinition.get<TrackerManagerInterface>(),
            moduleDefinition.get<TrainingInteractorInterface>()
        )
}
