/*
 * Builds a new SubcategoryDetailsViewModel on every invoke from the progress interactor and
 * tracker, both resolved from the module captured at construction. The passed parameter list is
 * not read.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.veiwmodel.SubcategoryDetailsViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class SubcategoryDetailsViewModelDefinition(private val module: ModuleDefinition) :
    (ParameterList) -> SubcategoryDetailsViewModel {
    override fun invoke(p1: ParameterList): SubcategoryDetailsViewModel {
        // Both dependencies are fetched when invoke runs, not when this definition is created.
        return SubcategoryDetailsViewModel(
            module.get<ProgressInteractorInterface>(),
            module.get<TrackerManagerInterface>()
        )
    }
}
