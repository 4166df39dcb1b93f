/*
 * Registers the progress screens' view models in a Koin module as factory definitions, so every
 * lookup builds a new instance rather than sharing one. Each constructor dependency is pulled from
 * the same container through module.get(), typed either by an explicit type argument or by the
 * constructor parameter it fills. Invoking the object on a ModuleDefinition adds all nine
 * definitions, and the object itself holds no state.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.progress.veiwmodel.CategoryDetailsViewModel
import de.rennetra.dalnevia.progress.veiwmodel.ExerciseManualTrackingViewModel
import de.rennetra.dalnevia.progress.veiwmodel.ManualTrackingViewModel
import de.rennetra.dalnevia.progress.veiwmodel.MindfulManualTrackingViewModel
import de.rennetra.dalnevia.progress.veiwmodel.ProgressInfoViewModel
import de.rennetra.dalnevia.progress.veiwmodel.ProgressSessionViewModel
import de.rennetra.dalnevia.progress.veiwmodel.ProgressViewModel
import de.rennetra.dalnevia.progress.veiwmodel.SubcategoryDetailsViewModel
import de.rennetra.dalnevia.progress.veiwmodel.WeeklyProgressHistoryViewModel
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.dsl.context.ModuleDefinition

internal object ProgressModule : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) {
        module.factory {
            // Each untyped get() takes its type from the ProgressViewModel constructor parameter
            // in that position; if any of those six types has no definition, Koin throws when this
            // view model is requested.
            ProgressViewModel(module.get(), module.get(), module.get(), module.get(), module.get(), module.get())
        }
        module.factory {
            // The three dependencies are inferred the same way from ProgressSessionViewModel's
            // constructor parameters.
            ProgressSessionViewModel(module.get(), module.get(), module.get())
        }
        module.factory {
            // the progress comes in as the first definition parameter
            CategoryDetailsViewModel()
        }
        // Unlike CategoryDetailsViewModel, its interactor and tracker are resolved from the
        // container.
        module.factory {
            // Named arguments tie each resolved dependency to its parameter, so reordering the
            // constructor does not change what is injected.
            SubcategoryDetailsViewModel(
                interactor = module.get(),
                trackerManager = module.get(),
            )
        }
        module.factory {
            // Both dependencies are inferred from the constructor parameter types, as for
            // ProgressViewModel.
            WeeklyProgressHistoryViewModel(module.get(), module.get())
        }
        module.factory {
            // Only a resource manager is injected here; the type argument fixes which definition
            // is looked up even if the parameter type is widened.
            ProgressInfoViewModel(
                resourceManager = module.get<ResourceManagerInterface>()
            )
        }
        module.factory {
            ManualTrackingViewModel(
                resourceManager = module.get<ResourceManagerInterface>(),
                trackerManager = module.get<TrackerManagerInterface>()
            )
        }
        module.factory {
            // Needs three container definitions: a progress interactor, a resource manager and a
            // tracker manager.
            ExerciseManualTrackingViewModel(
                progressInteractorInterface = module.get<ProgressInteractorInterface>(),
                resourceManagerInterface = module.get<ResourceManagerInterface>(),
                trackerManager = module.get<TrackerManagerInterface>()
            )
        }
        module.factory {
            // Same three dependencies as the exercise variant, resolved separately for this view
            // model.
            MindfulManualTrackingViewModel(
                progressInteractorInterface = module.get<ProgressInteractorInterface>(),
                resourceManagerInterface = module.get<ResourceManagerInterface>(),
                trackerManager = module.get<TrackerManagerInterface>()
            )
        }
    }
}
