/*
 * Builds a new ProgressViewModel on every invoke by resolving six dependencies by type from the
 * module captured at construction. These are the progress interactor, tracker, wearable data
 * source, common utilities, shared preferences and resources. The Koin parameter list passed in is
 * never read.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class ProgressViewModelDefinition(private val module: ModuleDefinition) : (ParameterList) -> ProgressViewModel {
    override fun invoke(p1: ParameterList): ProgressViewModel {
        // Every lookup happens at call time, so any of the six types missing from the module makes
        // this invoke fail.
        return ProgressViewModel(
            module.get<ProgressInteractorInterface>(),
            module.get<TrackerManagerInterface>(),
            module.get<ConnectedWearableDataSource>(),
            module.get<CommonUtilsInterface>(),
            module.get<SharedPreferenceManager>(),
            module.get<ResourceManagerInterface>()
        )
    }
}
