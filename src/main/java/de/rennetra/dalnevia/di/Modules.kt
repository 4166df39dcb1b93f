package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.base.NutritionDataManagerInterface
import de.rennetra.dalnevia.network.features.news.NewsInteractor
import de.rennetra.dalnevia.network.features.news.NewsInteractorInterface
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractor
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractorInterface
import de.rennetra.dalnevia.news.viewmodel.NewsViewModel
import de.rennetra.dalnevia.nutrition.NutritionDataManager
import de.rennetra.dalnevia.nutrition.viewmodel.DietsViewModel
import de.rennetra.dalnevia.nutrition.viewmodel.NutritionDetailsViewModel
import de.rennetra.dalnevia.nutrition.viewmodel.NutritionListViewModel
import de.rennetra.dalnevia.utils.PackageManagerInterface
import de.rennetra.dalnevia.wearable.ui.view.WearableIntroductionViewModel
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedWearableStatusViewModel
import de.rennetra.dalnevia.wearable.viewmodel.FitnessWearableDetailsViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectionSuccessViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableDisconnectSuccessViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableSetupTutorialViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableTrackerDetailsViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableTypesSelectionViewModel
import de.rennetra.dalnevia.web.WebViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

/**
 * Koin module for the wearable screens. Each factory builds a fresh view model on every injection,
 * so no state carries over between screens. The parameters passed to get() are resolved by type
 * from modules loaded together with this one.
 */
val newWearableModule = module {

    factory { WearableIntroductionViewModel(androidContext(), get(), get(), get()) }
    factory { WearableTypesSelectionViewModel(androidContext(), get(), get(), get()) }
    factory { WearableConnectionSuccessViewModel(get()) }
    factory { WearableSetupTutorialViewModel() }
    factory { ConnectedWearableStatusViewModel(androidContext(), get(), get(), get()) }
    factory { WearableTrackerDetailsViewModel(androidContext(), get(), get(), get(), get()) }
    factory { FitnessWearableDetailsViewModel(androidContext(), get(), get(), get(), get()) }
    factory { WearableDisconnectSuccessViewModel(androidContext()) }
    // single, so one PackageManagerService bound to the application context is shared by every
    // consumer of PackageManagerInterface.
    single<PackageManagerInterface> { PackageManagerService(androidContext()) }
}

val newsModule = module {

    // Bound to the interface type, so get() in NewsViewModel and other consumers resolves through
    // NewsInteractorInterface rather than the concrete class.
    factory<NewsInteractorInterface> { NewsInteractor(get()) }
    factory { WebViewModel(get()) }
    factory { NewsViewModel(get(), get()) }
}

val nutritionModule = module {

    factory<NutritionInteractorInterface> { NutritionInteractor(get()) }
    // NutritionDataManager is an object, so this binding exposes that one instance under its
    // interface; the single scope adds no second copy.
    single<NutritionDataManagerInterface> { NutritionDataManager }
    // Five dependencies resolved by type; each must have a binding in some loaded module or
    // creation fails at injection time.
    factory { NutritionListViewModel(get(), get(), get(), get(), get()) }
    factory { NutritionDetailsViewModel(get(), get(), get(), get()) }
    factory { DietsViewModel(get(), get()) }
}
