/*
 * Declares the app's Koin dependency graph. Each top-level value is a module: a factory definition
 * builds a new object on every lookup, and a single definition builds one shared object the first
 * time it is requested. Constructor arguments come from get(), which finds another definition by
 * the expected type when the object is resolved. A view model in one module can therefore depend
 * on a data source declared in another, as long as both modules are loaded. Most modules pass
 * override = true so their definitions may replace earlier ones for the same type, and allModules
 * collects them, plus ConverterModule, into one list.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.wearable.WearableInteractorImpl
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSourceImpl
import de.rennetra.dalnevia.wearable.utils.connectors.ConnectorFactoryImpl
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.base.NutritionDataManagerInterface
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.bam.BAMConverter
import de.rennetra.dalnevia.network.features.bam.BAMInteractor
import de.rennetra.dalnevia.network.features.bam.BAMInteractorImpl
import de.rennetra.dalnevia.network.features.bam.BAMService
import de.rennetra.dalnevia.network.features.news.NewsInteractor
import de.rennetra.dalnevia.network.features.news.NewsInteractorInterface
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractor
import de.rennetra.dalnevia.network.features.nutrition.NutritionInteractorInterface
import de.rennetra.dalnevia.network.features.onboarding.OnBoardingInteractor
import de.rennetra.dalnevia.network.features.onboarding.OnBoardingInteractorInterface
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.features.wearable.WearableInteractor
import de.rennetra.dalnevia.network.utils.APIServiceProvider
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.news.viewmodel.NewsViewModel
import de.rennetra.dalnevia.nutrition.NutritionDataManager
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
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.PackageManager
import de.rennetra.dalnevia.utils.PackageManagerInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.ui.adapter.DataSourcesAdapter
import de.rennetra.dalnevia.wearable.ui.adapter.DataSourcesAdapterHelper
import de.rennetra.dalnevia.wearable.ui.view.WearableIntroductionViewModel
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.wearable.utils.connectors.ConnectorFactory
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexConnector
import de.rennetra.dalnevia.wearable.utils.connectors.GarlerexCoreConnectorBuilder
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnector
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedTrackerInfoViewModel
import de.rennetra.dalnevia.wearable.viewmodel.ConnectedWearableStatusViewModel
import de.rennetra.dalnevia.wearable.viewmodel.FitnessWearableDetailsViewModel
import de.rennetra.dalnevia.wearable.viewmodel.TrackerViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectionSuccessViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableConnectorViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableDisconnectSuccessViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableSetupTutorialViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableSetupViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableTrackerDetailsViewModel
import de.rennetra.dalnevia.wearable.viewmodel.WearableTypesSelectionViewModel
import de.rennetra.dalnevia.web.WebViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module


/**
 * Groups the newer wearable screens' view models with the shared package manager. The module is
 * placed last in allModules, so with override = true its definitions take precedence over
 * same-typed ones loaded before it.
 */
val newWearableModule = module(override = true) {

    // The number of get() calls must match the constructor's parameters, and each parameter type
    // needs a definition in some loaded module, or resolution fails when the view model is first
    // requested.
    factory { WearableIntroductionViewModel(get(), get()) }
    factory { WearableTypesSelectionViewModel(get(), get()) }
    factory { WearableConnectionSuccessViewModel(get(), get()) }
    // Takes no arguments, so this factory resolves nothing.
    factory { WearableSetupTutorialViewModel() }
    factory { ConnectedWearableStatusViewModel(get(), get(), get()) }
    factory { WearableTrackerDetailsViewModel(get(), get()) }
    factory { FitnessWearableDetailsViewModel(get(), get()) }
    factory { WearableDisconnectSuccessViewModel(get(), get()) }
    // single, so one PackageManager bound to the application context is shared by every
    // consumer of PackageManagerInterface.
    single<PackageManagerInterface> { PackageManager(androidContext()) }
}

val newsModule = module(override = true) {

    // Bound to the interface, so consumers asking for NewsInteractorInterface receive a
    // NewsInteractor; a lookup by the NewsInteractor class itself would not match this definition.
    factory<NewsInteractorInterface> { NewsInteractor(get()) }
    factory { WebViewModel(get()) }
    factory { NewsViewModel(get(), get()) }
}

val nutritionModule = module(override = true) {

    factory<NutritionInteractorInterface> { NutritionInteractor(get()) }
    // Hands Koin the existing NutritionDataManager.instance instead of constructing one, so
    // injected consumers and code reading the instance directly share the same object.
    single<NutritionDataManagerInterface> { NutritionDataManager.instance }
    factory { NutritionListViewModel(get(), get(), get(), get(), get()) }
    factory { NutritionDetailsViewModel(get(), get(), get(), get()) }
    factory { DietsViewModel(get(), get()) }
    // The type arguments are spelled out, so each lookup uses exactly that type.
    // UserLocalDataManager is requested as a concrete class, which needs a definition registered
    // under that class, not only under UserDataManagerInterface.
    factory {
        AllergyViewModel(
                get<NutritionInteractorInterface>(),
                get<TrackerManagerInterface>(),
                get<UserLocalDataManager>()
        )
    }
    factory {
        NutritionFilterViewModel(
                get<NutritionInteractorInterface>(),
                get<NutritionDataManagerInterface>(),
                get<UserLocalDataManager>(),
                get<TrackerManagerInterface>()
        )
    }
}

val onboardingModule = module(override = true) {
    // The interactor receives the RetrofitInstanceProvider definition and is rebuilt on every
    // request.
    factory<OnBoardingInteractorInterface> {
        OnBoardingInteractor(
                get<RetrofitInstanceProvider>()
        )
    }
    // These view models are plain factories that this module does not tie to any lifecycle;
    // retaining an instance is left to whoever requests it.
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

val payoutModule = module(override = true) {
    // Both payout view models ask for ProgressInteractorInterface; whether they share one object
    // depends on whether that type is defined as a factory or a single.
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

/**
 * Passes the block through the definition = argument instead of a trailing lambda, which registers
 * definitions the same way as the block form above.
 */
val wearableModule = module(override = true, definition = {
    single<ConnectedWearableDataSource>() {
        ConnectedWearableDataSourceImpl(get())
    }
    single<GarlerexCoreConnectorBuilder>() {
        GarlerexCoreConnectorBuilder(androidContext(), get())
    }
    factory<WearableInteractor>() {
        WearableInteractorImpl(get())
    }
    factory<DataSourcesAdapterHelper>() {
        DataSourcesAdapterHelper()
    }
    factory<DataSourcesAdapter>() {
        DataSourcesAdapter(get())
    }
    factory<GarlerexConnector>() {
        GarlerexConnector(get())
    }
    factory<GoogleFitConnector>() {
        GoogleFitConnector(get(), get())
    }
    factory<ConnectorFactory>() {
        ConnectorFactoryImpl(get(), get())
    }
    factory<TrackerViewModel>() {
        TrackerViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
        )
    }
    factory<WearableSetupViewModel>() {
        WearableSetupViewModel()
    }
    factory<WearableConnectorViewModel>() {
        WearableConnectorViewModel(get(), get(), get(), get(), get(), get(), get())
    }
    factory<ConnectedTrackerInfoViewModel>() {
        ConnectedTrackerInfoViewModel(get(), get(), get(), get(), get(), get(), get())
    }
})


/**
 * These modules wrap definition blocks declared as named values; only the override flag is set
 * here.
 */
val appModule = module(override = true, definition = AppModule)

val eventsModule = module(override = true, definition = EventsModule)

val discoverModule = module(override = true, definition = DiscoverModule)

val helpModule = module(override = true, definition = HelpModule)

val presenterModule = module(override = true, definition = PresenterModule)

val coachModule = module(override = true, definition = CoachModule)

/**
 * favModule uses override = false, so its definitions may not replace a definition of the same
 * type that is already registered.
 */
val favModule = module(override = false, definition = FavModule)

val courseModule = module(override = true, definition = CourseModuleDefinition)

val challengeModule = module(override = true, definition = ChallengeModule)
val progressModule = module(override = true, definition = ProgressModule)

/**
 * Also uses override = false, and every definition in it carries a name argument.
 */
val BAMModule = module(override = false) {
    factory(name = "") { BAMConverter() }

    // Builds the service anew on every request: it wraps the resolved RetrofitInstanceProvider in
    // an APIServiceProvider, takes the instance returned by getRetrofitInstance() and calls create
    // with the BAMService class on it.
    factory<BAMService>(name = "") {
        APIServiceProvider(
            get<RetrofitInstanceProvider>()
        ).retrofitInstanceProvider.getRetrofitInstance().create(
            BAMService::class.java
        )
    }

    // BAMInteractorImpl is handed the service and converter built by the two definitions above.
    factory<BAMInteractor>(name = "") {
        BAMInteractorImpl(
            get<BAMService>(), get<BAMConverter>()
        )
    }

    // Draws on several modules: ConnectedWearableDataSource is the shared single from
    // wearableModule and OnBoardingInteractorInterface comes from onboardingModule, while the
    // remaining six types must be defined in other loaded modules.
    factory(name = "") {
        BAMInfoViewModel(
            get<ResourceManagerInterface>(),
            get<UserDataManagerInterface>(),
            get<ConnectedWearableDataSource>(),
            get<CommonUtilsInterface>(),
            get<BAMInteractor>(),
            get<OnBoardingInteractorInterface>(),
            get<AppConfig>(),
            get<TrackerManagerInterface>()
        )
    }
}

val sessionModule = module(override = true, definition = SessionModule)

val vouchersModule = module(override = true, definition = VouchersModule)

val profileModule = module(override = true, definition = ProfileModuleRegistrar)

val searchModule = module(override = true, definition = SearchModuleDefinition)

val healthScoreModule = module(override = true, definition = HealthScoreModule)
val termsModule = module(override = true, definition = TermsModule)

val marketPlaceModule = module(override = true, definition = MarketPlaceModuleBlock)

val authModule = module(override = true, definition = AuthModule)

/**
 * Unlike the other wrapped modules, passes RewardsModule.instance as the definition block.
 */
val rewardsModule = module(override = true, definition = RewardsModule.instance)

val allModules = listOf(
    appModule,
    authModule,
    favModule,
    sessionModule,
    payoutModule,
    profileModule,
    BAMModule,
    nutritionModule,
    eventsModule,
    discoverModule,
    newsModule,
    vouchersModule,
    searchModule,
    onboardingModule,
    healthScoreModule,
    progressModule,
    courseModule,
    challengeModule,
    coachModule,
    presenterModule,
    termsModule,
    ConverterModule,
    presenterModule,
    marketPlaceModule,
    rewardsModule,
    wearableModule,
    helpModule,
    newWearableModule
)
