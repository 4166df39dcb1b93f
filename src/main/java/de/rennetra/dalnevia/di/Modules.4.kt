package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.bam.view_model.BAMInfoViewModel
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.bam.BAMConverter
import de.rennetra.dalnevia.network.features.bam.BAMInteractor
import de.rennetra.dalnevia.network.features.bam.BAMInteractorImpl
import de.rennetra.dalnevia.network.features.bam.BAMService
import de.rennetra.dalnevia.network.features.onboarding.OnBoardingInteractorInterface
import de.rennetra.dalnevia.network.utils.APIServiceProvider
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import org.koin.dsl.module.module

/**
 * Each wrapper module is declared with override = true, so a later definition of the same type and
 * name replaces an earlier one instead of failing at startup; only favModule and BAMModule use
 * override = false.
 */
val appModule = module(override = true) {
    AppModule
}

val eventsModule = module(override = true) {
    EventsModule.instance
}

val discoverModule = module(override = true) {
    DiscoverModule.instance
}

val helpModule = module(override = true) {
    HelpModule.instance
}

val presenterModule = module(override = true) {
    PresenterModule
}

val coachModule = module(override = true) {
    CoachModule
}

val onboardingModule = module(override = true) {
    OnboardingModule
}

/**
 * With override = false, any other module that defines a type already defined here makes Koin fail
 * at startup rather than silently replace it.
 */
val favModule = module(override = false) {
    FavModule.instance
}

val courseModule = module(override = true) {
    CourseModule
}

val challengeModule = module(override = true) {
    ChallengeModule
}
val progressModule = module(override = true) {
    ProgressModule
}

/**
 * All four definitions are factories, so every get() builds a new instance; none of them is a
 * shared singleton.
 */
val BAMModule = module(override = false) {
    factory(name = "") { BAMConverter() }

    // The service is built from the Retrofit instance supplied by RetrofitInstanceProvider, so a
    // RetrofitInstanceProvider must be registered in another module in this list.
    factory<BAMService>(name = "") {
        APIServiceProvider(
            get<RetrofitInstanceProvider>()
        ).retrofitInstanceProvider.getRetrofitInstance().b(
            BAMService::class.java
        )
    }

    factory<BAMInteractor>(name = "") {
        BAMInteractorImpl(
            get<BAMService>(), get<BAMConverter>()
        )
    }

    // Every constructor argument is resolved from other modules at creation time; if any one of
    // these eight types is missing, building this view model fails.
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

val sessionModule = module(override = true) {
    SessionModule.instance
}

val vouchersModule = module(override = true) {
    VouchersModule.instance
}

val newsModule = module(override = true) {
    NewsModule.instance
}

val payoutModule = module(override = true) {
    PayoutModule
}

val nutritionModule = module(override = true) {
    NutritionModule
}

val profileModule = module(override = true) {
    ProfileModule
}

val searchModule = module(override = true) {
    SearchModule.instance
}

val healthScoreModule = module(override = true) {
    HealthScoreModule.instance
}
val termsModule = module(override = true) {
    TermsModule.instance
}

val marketPlaceModule = module(override = true) {
    MarketPlaceModule.instance
}

val wearableModule = module(override = true) {
    WearableModule
}

val authModule = module(override = true) {
    AuthModule.instance
}

val rewardsModule = module(override = true) {
    RewardsModule.instance
}

val newWearableModule = module(override = true) {
    NewWearableModule.instance
}

/**
 * Order matters where override is on, because the later module wins for a duplicated definition.
 * presenterModule appears twice, so its definitions are loaded again after termsModule and
 * converterModule.
 */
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
    converterModule,
    presenterModule,
    marketPlaceModule,
    rewardsModule,
    wearableModule,
    helpModule,
    newWearableModule
)
