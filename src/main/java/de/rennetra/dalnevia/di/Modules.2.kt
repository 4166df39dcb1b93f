package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.base.NutritionDataManagerInterface
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractorInterface
import de.rennetra.dalnevia.network.features.onboarding.OnBoardingInteractor
import de.rennetra.dalnevia.network.features.onboarding.OnBoardingInteractorInterface
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.nutrition.viewmodel.AllergyViewModel
import de.rennetra.dalnevia.nutrition.viewmodel.DietsViewModel
import de.rennetra.dalnevia.nutrition.viewmodel.NutritionDetailsViewModel
import de.rennetra.dalnevia.nutrition.viewmodel.NutritionFilterViewModel
import de.rennetra.dalnevia.nutrition.viewmodel.NutritionListViewModel
import de.rennetra.dalnevia.onboarding.viewmodel.OnBoardingViewModel
import de.rennetra.dalnevia.onboarding.viewmodel.SessionRecommendationViewModel
import de.rennetra.dalnevia.payout.viewmodel.CashoutViewModel
import de.rennetra.dalnevia.payout.viewmodel.PayoutViewModel
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.UserLocalDataManager
import org.koin.dsl.module.module

/**
 * Nutrition bindings. Every view model here is a factory, so each injection site gets a new
 * instance. The only shared object is the data manager registered with single.
 */
internal fun nutritionModule() = module {
    factory<NutritionInteractorInterface>(definition = nutritionInteractorDefinition())
    // This is the only single in this module. Every factory that asks for
    // NutritionDataManagerInterface, such as the filter view model, receives the same instance and
    // therefore sees the same state.
    single<NutritionDataManagerInterface>(definition = nutritionDataManagerDefinition)
    factory<NutritionListViewModel>(definition = nutritionListDefinition())
    factory<NutritionDetailsViewModel>(definition = nutritionDetailsDefinition())
    factory<DietsViewModel>(definition = dietsDefinition())
    // The constructor arguments are positional, so the get calls must stay in the order
    // AllergyViewModel declares its parameters. Koin resolves them when the definition runs, and
    // it fails then if a type has no binding in any loaded module.
    factory {
        AllergyViewModel(
                get<NutritionInteractorInterface>(),
                get<TrackerManagerInterface>(),
                get<UserLocalDataManager>()
        )
    }
    // The argument order here differs from AllergyViewModel. The tracker comes last and the data
    // manager comes second.
    factory {
        NutritionFilterViewModel(
                get<NutritionInteractorInterface>(),
                get<NutritionDataManagerInterface>(),
                get<UserLocalDataManager>(),
                get<TrackerManagerInterface>()
        )
    }
}

/**
 * The profile, session and user data dependencies are resolved from other modules, so those
 * modules must be loaded together with this one.
 */
internal fun onboardingModule() = module {
    factory<OnBoardingInteractorInterface> {
        OnBoardingInteractor(
                get<RetrofitInstanceProvider>()
        )
    }
    factory<OnBoardingViewModel> {
        OnBoardingViewModel(
                get<OnBoardingInteractorInterface>(),
                get<TrackerManagerInterface>(),
                get<ProfileInteractorInterface>(),
                get<UserDataManagerInterface>()
        )
    }
    factory<SessionRecommendationViewModel> {
        SessionRecommendationViewModel(
                get<SessionInteractorInterface>(),
                get<TrackerManagerInterface>()
        )
    }
}

/**
 * PayoutViewModel and CashoutViewModel are both factories, so each receives its own
 * ProgressInteractorInterface resolution.
 */
internal fun payoutModule() = module {
    factory {
        PayoutViewModel(
                get<ProgressInteractorInterface>()
        )
    }
    factory {
        CashoutViewModel(
                get<ProgressInteractorInterface>()

        )
    }
}
