/*
 * Declares the app's Koin dependency graph: each entry maps a type, often an interface, to a
 * lambda that builds its value, and each get() inside a lambda resolves one constructor argument
 * by its expected type from the same graph. Entries made with single are built on first request
 * and then shared. Entries made with factory are built anew on every request. Several entries
 * register existing objects or library instances instead of constructing new ones.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.utils.SharedPreferenceManagerImpl
import de.rennetra.dalnevia.analytics.FirebaseTracker
import de.rennetra.dalnevia.utils.CommonUtilsKotlin
import de.rennetra.dalnevia.utils.AnalyticsHelperImpl
import de.rennetra.common.remoteconfig.RemoteConfigWrapper
import de.rennetra.dalnevia.wrappers.FitnessWrapperImpl
import de.rennetra.dalnevia.utils.WebHelperImpl
import de.rennetra.dalnevia.network.features.favourites.FavouritesInteractor
import de.rennetra.dalnevia.challenge.mapper.SelfServiceUIMapperImpl
import de.rennetra.dalnevia.google.GoogleClientImpl
import de.rennetra.dalnevia.profile.UserLocalDataManagerImpl
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSourceImpl
import de.rennetra.dalnevia.worker.GoogleFitHelperImpl
import de.rennetra.dalnevia.worker.activities.TrackedActivityFactoryImpl
import de.rennetra.dalnevia.wrappers.GoogleSignInWrapperImpl
import org.koin.android.ext.koin.androidContext
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.dalnevia.acute.viewmodel.AcuteViewModel
import de.rennetra.dalnevia.analytics.BITrackerFactory
import de.rennetra.dalnevia.analytics.BITrackerFactoryInterface
import de.rennetra.dalnevia.analytics.BITrackerInterface
import de.rennetra.dalnevia.analytics.TrackerManager
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.body.viewmodel.BodyViewModel
import de.rennetra.dalnevia.challenge.mapper.SelfServiceUIMapper
import de.rennetra.dalnevia.challenge.utils.ChallengeUtils
import de.rennetra.dalnevia.google.GoogleClient
import de.rennetra.dalnevia.network.features.appconfig.AppConfig
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractor
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractorImpl
import de.rennetra.dalnevia.network.features.coach.TrainingInteractor
import de.rennetra.dalnevia.network.features.coach.TrainingInteractorInterface
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.features.home.DiscoverInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractor
import de.rennetra.dalnevia.network.features.profile.ProfileInteractorInterface
import de.rennetra.dalnevia.network.features.profile.model.SurveyAndProfileConverter
import de.rennetra.dalnevia.network.features.progress.ProgressInteractor
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.features.progress.converter.ExerciseManualActivityTrackingConverter
import de.rennetra.dalnevia.network.features.progress.converter.MindfulManualActivityTrackingConverter
import de.rennetra.dalnevia.network.features.session.SessionInteractor
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.network.utils.InterceptorHelper
import de.rennetra.dalnevia.network.utils.InterceptorHelperInterface
import de.rennetra.dalnevia.network.utils.RefreshTokenAuthenticator
import de.rennetra.dalnevia.network.utils.RefreshTokenInterceptor
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import de.rennetra.dalnevia.onboarding.presenter.ReadMorePresenter
import de.rennetra.dalnevia.profile.UserDataManager
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.profile.UserLocalDataManager
import de.rennetra.dalnevia.push_notification.PushNotificationOptInInteractor
import de.rennetra.dalnevia.push_notification.PushOptInInterface
import de.rennetra.dalnevia.push_notification.viewmodel.PushNotificationOptInViewModel
import de.rennetra.dalnevia.reminder.viewmodel.ReminderViewModel
import de.rennetra.dalnevia.sessionflow.ui.view.RateController
import de.rennetra.dalnevia.sessionflow.ui.view.RateDrawer
import de.rennetra.dalnevia.utils.AnalyticsHelper
import de.rennetra.dalnevia.utils.AppRating
import de.rennetra.dalnevia.utils.AppRatingInterface
import de.rennetra.dalnevia.utils.AudioFocusManager
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.PushNotificationImage
import de.rennetra.dalnevia.utils.PushNotificationImageInterface
import de.rennetra.dalnevia.utils.ResourceManager
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.utils.SupportKeysBuilder
import de.rennetra.dalnevia.utils.SupportKeysInterface
import de.rennetra.dalnevia.utils.WebHelper
import de.rennetra.dalnevia.utils.support_email.SupportEmailBuilder
import de.rennetra.dalnevia.videocoaching.VideoCoachingManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import de.rennetra.dalnevia.wearable.utils.connectors.GoogleFitConnectorBuilder
import de.rennetra.dalnevia.worker.GoogleFitHelper
import de.rennetra.dalnevia.worker.activities.TrackedActivityFactory
import de.rennetra.dalnevia.wrappers.FitnessWrapper
import de.rennetra.dalnevia.wrappers.GoogleSignInWrapper
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.context.ModuleDefinition

/**
 * AppModule is a function type, so the object itself can be passed wherever a module definition
 * lambda is expected, and Koin calls invoke with the module being built.
 */
internal object AppModule : (ModuleDefinition) -> Unit {
    override fun invoke(module: ModuleDefinition) {
        // Inside with, the single and factory calls register into the given module. Each lambda
        // runs only when its type is requested, so the order of entries here does not matter.
        with(module) {
            // The entry is bound to the interface, so callers must ask for
            // ResourceManagerInterface; asking for ResourceManager itself finds no entry.
            single<ResourceManagerInterface> { ResourceManager(get()) }
            // androidApplication() returns the Application supplied when Koin was started, so this
            // entry needs Koin to have been started with an Android context.
            single { AudioFocusManager(androidApplication()) }
            // Each request gets its own presenter, so no presenter state is shared between
            // callers.
            factory { ReadMorePresenter() }
            // Only the result of build() is kept; the builder is discarded, and build() runs once,
            // on the first request.
            single<SupportKeysInterface> { SupportKeysBuilder(get()).build() }
            single<PushNotificationImageInterface> { PushNotificationImage(get()) }
            // The existing AppConfig value is registered under its own type; nothing is
            // constructed here.
            single { AppConfig }
            // The preferences are one object; every get() hands out that same instance.
            factory<SharedPreferenceManager> { SharedPreferenceManagerImpl }
            // Both user data managers are held once, so every consumer in the graph shares the
            // same instances.
            single<UserLocalDataManager> { UserLocalDataManagerImpl(get()) }
            single<UserDataManagerInterface> { UserDataManager(get()) }
            single<ConnectedWearableDataSource> { ConnectedWearableDataSourceImpl(get()) }
            // Koin keeps a reference to the library's own shared instance rather than creating
            // another one.
            single { FirebaseAnalytics.getInstance(androidApplication()) }
            single<BITrackerInterface> { FirebaseTracker(get(), get()) }
            // Unlike the tracker above, this factory is rebuilt for every consumer, and its two
            // arguments are looked up again each time.
            factory<BITrackerFactoryInterface> { BITrackerFactory(get(), get()) }
            single<InterceptorHelperInterface> { InterceptorHelper(get()) }
            // The interceptor and the authenticator are both single, so every consumer sees the
            // same instance of each.
            single { RefreshTokenInterceptor(get(), get(), get(), get()) }
            single { RefreshTokenAuthenticator(get(), get(), get(), get()) }
            // The constructor arguments are filled purely by type; adding a parameter of a type
            // with no definition fails only at first resolution, not at compile time.
            single { RetrofitInstanceProvider(get(), get(), get()) }
            single<TrackerManagerInterface> { TrackerManager(get()) }
            // An existing object is bound to the interface, so callers that resolve
            // CommonUtilsInterface receive it without any construction.
            single<CommonUtilsInterface> { CommonUtilsKotlin }
            // A new AppRating is built per request, so two consumers never share state held by
            // one.
            factory<AppRatingInterface> { AppRating(get(), get()) }
            single { ChallengeUtils }
            single<AnalyticsHelper> { AnalyticsHelperImpl() }
            factory<AppConfigInteractor> { AppConfigInteractorImpl(get()) }
            single { FirebaseRemoteConfig.getInstance() }
            single<RemoteConfigInterface> { RemoteConfigWrapper(get()) }
            // The interactors from here on are factories, so each consumer gets a fresh instance,
            // while any single entries they depend on are still shared.
            factory<FavouritesInteractorInterface> { FavouritesInteractor(get()) }
            factory { SurveyAndProfileConverter(get()) }
            factory<ProfileInteractorInterface> { ProfileInteractor(get(), get()) }
            factory { ExerciseManualActivityTrackingConverter() }
            factory { MindfulManualActivityTrackingConverter() }
            factory<ProgressInteractorInterface> { ProgressInteractor(get(), get(), get()) }
            factory { DiscoverInteractor(get()) }
            factory<TrainingInteractorInterface> { TrainingInteractor(get()) }
            factory<SessionInteractorInterface> { SessionInteractor(get(), get()) }
            // androidContext() reads the context supplied when Koin was started, as
            // androidApplication() does above.
            factory<GoogleClient> { GoogleClientImpl(androidContext()) }
            factory<FitnessWrapper> { FitnessWrapperImpl() }
            factory<TrackedActivityFactory> { TrackedActivityFactoryImpl(get()) }
            factory<GoogleSignInWrapper> { GoogleSignInWrapperImpl() }
            single { GoogleFitConnectorBuilder() }
            // All seven arguments are resolved by type when a helper is requested; because this is
            // a factory, every request repeats the lookups and builds a new helper.
            factory<GoogleFitHelper> { GoogleFitHelperImpl(get(), get(), get(), get(), get(), get(), get()) }
            // The rate controller is shared app-wide while each RateDrawer is new, so any state
            // the controller keeps is seen by every drawer.
            single { RateController(get(), get()) }
            factory { RateDrawer(get()) }
            // These view models are plain factories: each request builds a new one, and nothing in
            // these definitions ties them to a lifecycle owner.
            factory { BodyViewModel(get()) }
            factory { AcuteViewModel(get(), get()) }
            factory { ReminderViewModel() }
            factory<PushOptInInterface> { PushNotificationOptInInteractor(androidContext()) }
            factory { PushNotificationOptInViewModel(get(), get(), get(), get()) }
            // The four arguments are resolved once, when the builder is first requested, and the
            // builder is kept for the rest of the app's lifetime.
            single { SupportEmailBuilder(get(), get(), get(), get()) }
            single { VideoCoachingManager }
            single<WebHelper> { WebHelperImpl() }
            factory<SelfServiceUIMapper> { SelfServiceUIMapperImpl(get()) }
        }
    }
}
