/*
 * Builds a new ProgressSessionViewModel on every invoke, resolving its progress interactor,
 * tracker and common utilities from the module captured at construction. The Koin parameter list
 * passed in is never read.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.veiwmodel.ProgressSessionViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ProgressSessionViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> ProgressSessionViewModel {
    override fun invoke(p1: ParameterList): ProgressSessionViewModel {
        // Arguments are passed in the constructor's parameter order; swapping two lookups of
        // different types would not compile.
        return ProgressSessionViewModel(
            module.get<ProgressInteractorInterface>(),
            module.get<TrackerManagerInterface>(),
            module.get<CommonUtilsInterface>()
        )
    }
}
