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

/**
 * Acts as a module body: invoking it with a ModuleDefinition registers the progress view models on
 * that definition.
 */
internal object ProgressModule : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) {
        // Every definition here is a factory, so each resolution builds a new view model and no
        // state is shared between screens.
        module.factory {
            ProgressViewModel(get(), get(), get(), get(), get(), get())
        }
        module.factory {
            ProgressSessionViewModel(get(), get(), get())
        }
        // The progress arrives as the first definition parameter; resolving without parameters
        // fails at it[0] rather than falling back to a bound instance.
        module.factory {
            // the progress comes in as the first definition parameter
            CategoryDetailsViewModel()
        }
        // Unlike CategoryDetailsViewModel, progress here is resolved from the container, so a
        // progress definition must already exist in scope.
        module.factory {
            SubcategoryDetailsViewModel(
                progress = module.get(),
                resourceManager = module.get(),
            )
        }
        module.factory {
            WeeklyProgressHistoryViewModel(get(), get())
        }
        module.factory {
            ProgressInfoViewModel(
                resourceManager = module.get<ResourceManagerInterface>()
            )
        }
        module.factory {
            ManualTrackingViewModel(
                resourceManager = module.get<ResourceManagerInterface>(),
                trackerManagerInterface = module.get<TrackerManagerInterface>()
            )
        }
        module.factory {
            // The resource manager is passed as localInfoProvider, so one ResourceManagerInterface
            // binding serves both roles.
            ExerciseManualTrackingViewModel(
                progressInteractor = module.get<ProgressInteractorInterface>(),
                localInfoProvider = module.get<ResourceManagerInterface>(),
                trackerManagerInterface = module.get<TrackerManagerInterface>()
            )
        }
        module.factory {
            MindfulManualTrackingViewModel(
                progressInteractor = module.get<ProgressInteractorInterface>(),
                localInfoProvider = module.get<ResourceManagerInterface>(),
                trackerManagerInterface = module.get<TrackerManagerInterface>()
            )
        }
    }
}
