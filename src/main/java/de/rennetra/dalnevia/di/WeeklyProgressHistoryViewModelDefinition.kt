/*
 * Builds a new WeeklyProgressHistoryViewModel on every invoke from the progress interactor and
 * tracker, both resolved by type from the module captured at construction. The passed parameter
 * list is ignored.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.veiwmodel.WeeklyProgressHistoryViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class WeeklyProgressHistoryViewModelDefinition(private val module: ModuleDefinition) :
    (ParameterList) -> WeeklyProgressHistoryViewModel {
    override fun invoke(p1: ParameterList): WeeklyProgressHistoryViewModel {
        // Both lookups run on each invoke, so every view model gets whatever the module returns
        // for these types at that moment.
        return WeeklyProgressHistoryViewModel(
            module.get<ProgressInteractorInterface>(),
            module.get<TrackerManagerInterface>()
        )
    }
}
