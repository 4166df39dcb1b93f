/*
 * Builds and holds the app's dependency graph for Hilt. One SingletonC instance owns a cached
 * provider for each app-wide object, and nested builder and impl pairs create the service,
 * retained, activity, fragment, view and view-model levels beneath it. Every singleton provider is
 * a SwitchingProvider that maps an integer id to one module call and fetches that call's inputs
 * from the component's other provider fields when get runs. Lower levels keep references to the
 * levels above them and reach back for singletons, so a SingletonC must be fully constructed
 * before any child level is built.
 */
package de.rennetra.dalnevia;

import android.app.Activity;
import android.app.Service;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.rennetra.common.di.CommonLibModule_ProvidesAppPreferencesBooleanFactory;
import de.rennetra.common.di.CommonLibModule_ProvidesFileManagerFactory;
import de.rennetra.common.di.CommonLibModule_ProvidesFirebaseRemoteConfigFactory;
import de.rennetra.common.di.CommonLibModule_ProvidesKeystoreWrapperFactory;
import de.rennetra.common.di.CommonLibModule_ProvidesRemoteConfigFactory;
import de.rennetra.common.file.FileManager;
import de.rennetra.common.keystore.KeystoreWrapper;
import de.rennetra.common.localize.Localize;
import de.rennetra.common.preferences.AppPreferences;
import de.rennetra.common.remoteconfig.RemoteConfigInterface;
import de.rennetra.common.settings.AppSettings;
import de.rennetra.discover.lib.data.api.DiscoverService;
import de.rennetra.discover.lib.data.mappers.ContentTabDTOMapper;
import de.rennetra.discover.lib.data.mappers.DiscoverDTOMapper;
import de.rennetra.discover.lib.domain.repositories.DiscoverRepository;
import de.rennetra.discover.lib.domain.usecases.CheckDebugModeUseCase;
import de.rennetra.discover.lib.domain.usecases.GetDiscoverDataUseCase;
import de.rennetra.discover.lib.domain.usecases.GetDiscoverTabDataUseCase;
import de.rennetra.discover.lib.presentation.di.DataModule_ProvideContentCategoryMapperFactory;
import de.rennetra.discover.lib.presentation.di.DataModule_ProvideContentTabMapperFactory;
import de.rennetra.discover.lib.presentation.di.DataModule_ProvideDiscoverDTOMapperFactory;
import de.rennetra.discover.lib.presentation.di.DataModule_ProvideDiscoverRepositoryFactory;
import de.rennetra.discover.lib.presentation.di.DataModule_ProvideDiscoverServiceFactory;
import de.rennetra.discover.lib.presentation.di.DomainModule_ProvideCheckDebugModeUseCaseFactory;
import de.rennetra.discover.lib.presentation.di.DomainModule_ProvideGetDiscoverDataUseCaseFactory;
import de.rennetra.discover.lib.presentation.di.DomainModule_ProvideGetDiscoverTabDataUseCaseFactory;
import de.rennetra.discover.lib.presentation.ui.DiscoverModuleFragment;
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverModuleViewModel;
import de.rennetra.discover.lib.presentation.viewmodel.DiscoverModuleViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.hihealth.lib.data.api.HiHealthService;
import de.rennetra.hihealth.lib.di.HiHealthLibModule_ProvideWebAppInterfaceFactory;
import de.rennetra.hihealth.lib.domain.repository.HiHealthRepository;
import de.rennetra.hihealth.lib.domain.usecases.GetTokenUseCase;
import de.rennetra.hihealth.lib.presentation.di.DomainModule_ProvideGetTokenUseCaseFactory;
import de.rennetra.hihealth.lib.presentation.di.DomainModule_ProvideHiHealthRepositoryFactory;
import de.rennetra.hihealth.lib.presentation.ui.UserConsentActivity;
import de.rennetra.hihealth.lib.presentation.ui.UserConsentFragment;
import de.rennetra.hihealth.lib.presentation.ui.UserConsentFragment_MembersInjector;
import de.rennetra.hihealth.lib.presentation.ui.WebViewActivity;
import de.rennetra.hihealth.lib.presentation.ui.WebViewActivity_MembersInjector;
import de.rennetra.hihealth.lib.presentation.viewmodel.UserConsentViewModel;
import de.rennetra.hihealth.lib.presentation.viewmodel.UserConsentViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.hihealth.lib.utils.WebAppInterface;
import de.rennetra.dalnevia.analytics.BITrackerFactoryInterface;
import de.rennetra.dalnevia.analytics.FirebaseTracker;
import de.rennetra.dalnevia.analytics.TrackerManagerInterface;
import de.rennetra.dalnevia.base.BaseActivity;
import de.rennetra.dalnevia.base.UIBaseActivity;
import de.rennetra.dalnevia.base.UIBaseActivity_MembersInjector;
import de.rennetra.dalnevia.dashboard.DashboardActivity;
import de.rennetra.dalnevia.dashboard.DashboardFragment;
import de.rennetra.dalnevia.data.db.AppDataBase;
import de.rennetra.dalnevia.home.ui.NewDiscoverFragment;
import de.rennetra.dalnevia.home.ui.NewDiscoverFragment_MembersInjector;
import de.rennetra.dalnevia.login.ui.view.LoginActivity;
import de.rennetra.dalnevia.network.features.authentication.AuthenticationService;
import de.rennetra.dalnevia.network.utils.InterceptorHelperInterface;
import de.rennetra.dalnevia.onboarding.navigation.OnboardingNavigation;
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingActivity;
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingSuccessFragment;
import de.rennetra.dalnevia.onboarding.ui.view.OnboardingSuccessFragment_MembersInjector;
import de.rennetra.dalnevia.presentation.MainActivity;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideAppSettingsFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideFirebaseAnalyticsFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideFirebaseTrackerFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideLocalizeFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideResourceManagerFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideResourcesFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideSharedPreferenceManagerFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideBITrackerFactoryFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideTrackerManagerFactory;
import de.rennetra.dalnevia.presentation.di.CommonModule_ProvideUserDataManagerFactory;
import de.rennetra.dalnevia.presentation.di.NetworkModule_ProvideAuthenticationServiceFactory;
import de.rennetra.dalnevia.presentation.di.NetworkModule_ProvideAuthenticatorFactory;
import de.rennetra.dalnevia.presentation.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import de.rennetra.dalnevia.presentation.di.NetworkModule_ProvideRefreshTokenInterceptorFactory;
import de.rennetra.dalnevia.presentation.di.NetworkModule_ProvideInterceptorHelperFactory;
import de.rennetra.dalnevia.presentation.di.NetworkModule_ProvideOkHttpClientBuilderFactory;
import de.rennetra.dalnevia.presentation.navigation.DiscoverNavigation;
import de.rennetra.dalnevia.presentation.navigation.HiHealthNavigation;
import de.rennetra.dalnevia.presentation.navigation.PinNavigation;
import de.rennetra.dalnevia.presentation.navigation.TransactionHistoryNavigation;
import de.rennetra.dalnevia.profile.UserDataManagerInterface;
import de.rennetra.dalnevia.profile.viewModel.UserActivityCachingViewModel;
import de.rennetra.dalnevia.profile.viewModel.UserActivityCachingViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.dalnevia.progress.data.NewProgressService;
import de.rennetra.dalnevia.progress.data.mapper.BAMMainNetworkMapper;
import de.rennetra.dalnevia.progress.data.mapper.WeeklyActivityTimeLineMapper;
import de.rennetra.dalnevia.progress.data.model.WeeklyActivityInput;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvidesActivityCardmapperFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvidesActivityDetailsMapperFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideAppConfigFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideAppDataBaseFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvidesCommonUtilsFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideConnectedWearableDataSourceFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideGsonFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideNewProgressServiceFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideActivityDetailsRepositoryFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvidesWeeklyProgressUIMapperFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideSharingImageFileFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvidesTimeLineViewTrackerFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvidesTrackerMapperFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideProgressModuleUseCaseFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideUserActivityDaoFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvidesWeeklyProgressMapperFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvidesWeeklyProgressScoreCardMapperFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideGetProgressDetailsUseCaseFactory;
import de.rennetra.dalnevia.progress.di.UseCaseModule_ProvideRetrofitFactory;
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;
import de.rennetra.dalnevia.progress.domain.usecase.GetActivityHighlightsUseCase;
import de.rennetra.dalnevia.progress.domain.usecase.GetBAMUseCaseImpl;
import de.rennetra.dalnevia.progress.domain.usecase.GetProgressDetailsUseCase;
import de.rennetra.dalnevia.progress.domain.usecase.GetSharingImageUseCase;
import de.rennetra.dalnevia.progress.domain.usecase.ProgressModuleUseCase;
import de.rennetra.dalnevia.progress.ui.mapper.NewBAMMainUIMapper;
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ActivityHighlightsPresenterMapper;
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.BAMTimeLineMapperDomainToPresenter;
import de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper.ProgressWeeklyTimeLineDomainToPresenter;
import de.rennetra.dalnevia.progress.ui.screens.NewBamDetailsViewModel;
import de.rennetra.dalnevia.progress.ui.screens.NewBamDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.dalnevia.progress.ui.screens.ProgressDetailsViewModel;
import de.rennetra.dalnevia.progress.ui.screens.ProgressDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.dalnevia.progress.ui.view.NewBAMDetailsActivity;
import de.rennetra.dalnevia.progress.ui.view.NewProgressFragment;
import de.rennetra.dalnevia.progress.ui.view.ProgressDetailsActivity;
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel;
import de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity;
import de.rennetra.dalnevia.rewards.ui.activity.TransactionHistoryActivity_MembersInjector;
import de.rennetra.dalnevia.sessionflow.ui.view.SessionActivity;
import de.rennetra.dalnevia.signup.ui.EmailVerificationActivity;
import de.rennetra.dalnevia.terms.view.UpdatedTermsActivity;
import de.rennetra.dalnevia.utils.ResourceManagerInterface;
import de.rennetra.dalnevia.utils.SharedPreferenceManager;
import de.rennetra.pin.lib.di.PinLibModule_ProvideHandlerFactory;
import de.rennetra.pin.lib.di.PinLibModule_ProvideMainLooperFactory;
import de.rennetra.pin.lib.di.PinLibModule_ProvidePinRunnableFactory;
import de.rennetra.pin.lib.presentation.PinScreenActivity;
import de.rennetra.pin.lib.presentation.PinScreenFragment;
import de.rennetra.pin.lib.presentation.PinScreenFragment_MembersInjector;
import de.rennetra.pin.lib.presentation.PinScreenViewModel;
import de.rennetra.pin.lib.presentation.PinScreenViewModel_HiltModules_KeyModule_ProvideViewModelKeyFactory;
import de.rennetra.pin.lib.utils.runnable.PinRunnable;
import de.rennetra.rewards.lib.data.api.RewardsService;
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryDTOMapper;
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryListDTOMapper;
import de.rennetra.rewards.lib.domain.datasource.TransactionHistoryListSource;
import de.rennetra.rewards.lib.domain.datasource.TransactionLastMonthHistorySource;
import de.rennetra.rewards.lib.domain.repository.RewardsRepository;
import de.rennetra.rewards.lib.domain.usecases.GetLastMonthTransactionHistoryUseCase;
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionLastMonthListUseCase;
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionListUseCase;
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase;
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryScreenDataUseCase;
import de.rennetra.rewards.lib.presentation.di.DataModule_ProvidesRewardsServiceFactory;
import de.rennetra.rewards.lib.presentation.di.DomainModule_ProvidesGetLastMonthTransactionHistoryUseCaseFactory;
import de.rennetra.rewards.lib.presentation.di.DomainModule_ProvidesGetPaginatedTransactionLastMonthListUseCaseFactory;
import de.rennetra.rewards.lib.presentation.di.DomainModule_ProvidesGetPaginatedTransactionListUseCaseFactory;
import de.rennetra.rewards.lib.presentation.di.DomainModule_ProvidesGetTransactionHistoryListUseCaseFactory;
import de.rennetra.rewards.lib.presentation.di.DomainModule_ProvidesGetTransactionHistoryScreenDataUseCaseFactory;
import de.rennetra.rewards.lib.presentation.di.DomainModule_ProvidesRewardsRepositoryFactory;
import de.rennetra.rewards.lib.presentation.di.DomainModule_ProvidesTransactionHistoryListSourceFactory;
import de.rennetra.rewards.lib.presentation.di.DomainModule_ProvidesTransactionLastMonthHistoryListSourceFactory;
import de.rennetra.rewards.lib.presentation.di.TransactionHistoryModule_ProvidesTransactionHistoryDTOMapperFactory;
import de.rennetra.rewards.lib.presentation.di.TransactionHistoryModule_ProvidesTransactionHistoryListDTOMapperFactory;
import de.rennetra.rewards.lib.presentation.di.UtilsModule_ProvideDateUtilsFactory;
import de.rennetra.rewards.lib.presentation.ui.TransactionHistoryFragment;
import de.rennetra.rewards.lib.presentation.util.DateUtils;
import de.rennetra.rewards.lib.presentation.viewmodel.TransactionHistoryViewModel;
import de.rennetra.rewards.lib.presentation.viewmodel.TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.session.lib.presentation.audio.AudioExerciseViewModel;
import de.rennetra.session.lib.presentation.audio.AudioExerciseViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.session.lib.presentation.audio.AudioSessionFragment;
import de.rennetra.session.lib.presentation.videoPlayer.ExoplayerVideoPlayer;
import de.rennetra.session.lib.presentation.videoPlayer.VideoPlayerModule_ProvideExoplayerVideoPlayerFactory;
import de.rennetra.session.lib.presentation.yoga.YogaSessionFragment;
import de.rennetra.session.lib.presentation.yoga.YogaSessionViewModel;
import de.rennetra.session.lib.presentation.yoga.YogaSessionViewModel_HiltModules_KeyModule_ProvideFactory;
import de.rennetra.translator.data.mappers.ContentCategoryDTOMapper;
import de.rennetra.translator.data.mappers.ContentUnitDTOMapper;
import de.rennetra.translator.di.MapperModule_ProvideContentCategoryDTOMapperFactory;
import de.rennetra.translator.di.MapperModule_ProvideContentUnitDTOMapperFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds the app-wide graph. The constructor stores the ApplicationContextModule and then fills
 * every provider field in initialize, so no provider may be asked for a value before construction
 * returns. After that, SwitchingProvider.get and the child levels read the fields through their
 * singletonC reference.
 */
@DaggerGenerated
public final class DaggerDalneviaApp_HiltComponents_SingletonC extends DalneviaApp_HiltComponents.SingletonC {
  /**
   * Read directly wherever a Context or Application is needed, both in SwitchingProvider.get and
   * in the child levels; no provider field caches either object.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Cached by DoubleCheck in initialize, so every WebViewActivity injected through any
   * ActivityCImpl receives this same instance.
   */
  public Provider<WebAppInterface> webAppInterfaceProvider;

  /**
   * One PinRunnable shared by every activity that ActivityCImpl injects through
   * UIBaseActivity_MembersInjector. It is built from the application context, not from any
   * activity, so it is not tied to the lifetime of the activities that hold it.
   */
  public Provider<PinRunnable> pinRunnableProvider;

  /**
   * Only input of Localize at id 2, so the cached Localize and this Resources object live as long
   * as the component.
   */
  public Provider<Resources> resourcesProvider;

  /**
   * The same Localize object is set on OnboardingSuccessFragment, UserConsentFragment,
   * NewDiscoverFragment and PinScreenFragment by FragmentCImpl.
   */
  public Provider<Localize> localizeProvider;

  public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Shared by the user data manager, the authenticator, the refresh-token interceptor, the
   * progress repository (twice), the tracker mapper of NewProgressViewModel and every
   * PinNavigation, so all of them work on one preference manager object.
   */
  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public Provider<UserDataManagerInterface> userDataManagerProvider;

  /**
   * Built from FirebaseAnalytics and the user data manager; the tracker manager at id 4 wraps it,
   * so the factory is normally reached through that manager.
   */
  public Provider<BITrackerFactoryInterface> trackerFactoryProvider;

  /**
   * The one tracker manager handed to every DiscoverNavigation and to the NewBamDetails,
   * NewProgress and ProgressDetails view models.
   */
  public Provider<TrackerManagerInterface> trackerManagerProvider;

  public Provider<ResourceManagerInterface> resourceManagerProvider;

  /**
   * Cached, so AudioExerciseViewModel and YogaSessionViewModel receive the same player object even
   * though each view model is itself built anew on every request.
   */
  public Provider<ExoplayerVideoPlayer> exoplayerVideoPlayerProvider;

  /**
   * Passed to DiscoverService, AuthenticationService, the progress Retrofit, RewardsService and
   * HiHealthService, so all of them read their settings from one AppSettings object.
   */
  public Provider<AppSettings> appSettingsProvider;

  /**
   * The same interceptor goes into the OkHttpClient.Builder at id 14 and, separately, straight
   * into DiscoverService at id 12.
   */
  public Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public Provider<InterceptorHelperInterface> interceptorHelperProvider;

  public Provider<FirebaseTracker> firebaseTrackerProvider;

  public Provider<AuthenticationService> authenticationServiceProvider;

  /**
   * The authenticator and the interceptor below are built from the same five singleton inputs, so
   * they share those objects.
   */
  public Provider<Authenticator> authenticatorProvider;

  public Provider<Interceptor> interceptorProvider;

  /**
   * One cached builder object whose reference is passed to DiscoverService, the progress Retrofit,
   * RewardsService and HiHealthService.
   */
  public Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  public Provider<DiscoverService> discoverServiceProvider;

  /**
   * Discover-library mapper type, written fully qualified because the translator library's class
   * of the same simple name is imported and used by contentCategoryDTOMapperProvider2.
   */
  public Provider<de.rennetra.discover.lib.data.mappers.ContentCategoryDTOMapper> contentCategoryDTOMapperProvider;

  public Provider<ContentTabDTOMapper> contentTabDTOMapperProvider;

  public Provider<DiscoverDTOMapper> discoverDTOMapperProvider;

  /**
   * Shared by the two discover use-case getters below, which are rebuilt on every call but always
   * wrap this one repository.
   */
  public Provider<DiscoverRepository> discoverRepositoryProvider;

  public Provider<NewProgressService> newProgressServiceProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<AppDataBase> appDataBaseProvider;

  public Provider<Gson> gsonProvider;

  /**
   * Central progress repository: GetProgressDetailsUseCase, ProgressModuleUseCase and the
   * highlight, sharing-image and BAM use cases created per view model all wrap this one instance.
   */
  public Provider<ActivityDetailsRepository> activityDetailsRepositoryProvider;

  public Provider<GetProgressDetailsUseCase> getProgressDetailsUseCaseProvider;

  public Provider<ProgressModuleUseCase> progressModuleUseCaseProvider;

  public Provider<KeystoreWrapper> keystoreWrapperProvider;

  public Provider<AppPreferences<Boolean>> appPreferencesProvider;

  /**
   * Main input of the Handler at id 33; a first request for the handler builds this provider's
   * value first.
   */
  public Provider<Looper> LooperProvider;

  public Provider<Handler> handlerProvider;

  public Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public Provider<RemoteConfigInterface> remoteConfigInterfaceProvider;

  public Provider<FileManager> fileManagerProvider;

  public Provider<RewardsService> rewardsServiceProvider;

  /**
   * Translator-library mapper, the imported type; distinct from the discover-library class of the
   * same simple name held by contentCategoryDTOMapperProvider.
   */
  public Provider<ContentCategoryDTOMapper> contentCategoryDTOMapperProvider2;

  public Provider<TransactionHistoryDTOMapper> transactionHistoryDTOMapperProvider;

  public Provider<ContentUnitDTOMapper> contentUnitDTOMapperProvider;

  public Provider<TransactionHistoryListDTOMapper> transactionHistoryListDTOMapperProvider;

  /**
   * Shared by the screen-data, list and last-month use cases at ids 38, 45 and 49.
   */
  public Provider<RewardsRepository> rewardsRepositoryProvider;

  public Provider<GetTransactionHistoryScreenDataUseCase> getTransactionHistoryScreenDataUseCaseProvider;

  /**
   * Besides going to TransactionHistoryViewModel directly, this use case is an input of both
   * paginated sources at ids 47 and 51, so all three consumers share one instance.
   */
  public Provider<GetTransactionHistoryListUseCase> getTransactionHistoryListUseCaseProvider;

  public Provider<DateUtils> dateUtilsProvider;

  public Provider<TransactionHistoryListSource> transactionHistoryListSourceProvider;

  public Provider<GetPaginatedTransactionListUseCase> getPaginatedTransactionListUseCaseProvider;

  public Provider<GetLastMonthTransactionHistoryUseCase> getLastMonthTransactionHistoryUseCaseProvider;

  public Provider<TransactionLastMonthHistorySource> transactionLastMonthHistorySourceProvider;

  public Provider<GetPaginatedTransactionLastMonthListUseCase> getPaginatedTransactionLastMonthListUseCaseProvider;

  public Provider<HiHealthService> hiHealthServiceProvider;

  public Provider<HiHealthRepository> hiHealthRepositoryProvider;

  /**
   * Top of the HiHealth chain: this use case wraps the repository at id 53, which wraps the
   * service at id 54.
   */
  public Provider<GetTokenUseCase> getTokenUseCaseProvider;

  /**
   * Private, so the component can only be obtained through Builder.build, which has already
   * checked the module for null.
   */
  private DaggerDalneviaApp_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // initialize only creates providers; they read applicationContextModule lazily when get runs,
    // so the field assigned just above must already be set, as it is here.
    initialize(applicationContextModuleParam);

  }

  /**
   * Entry point of the graph: the caller must set applicationContextModule on the returned Builder
   * before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call goes through the module method again with the single cached
   * DiscoverRepository. DiscoverModuleViewModel at view-model id 1 calls this once per view model
   * it builds, so each such view model holds its own use case object.
   */
  public final GetDiscoverDataUseCase getGetDiscoverDataUseCase() {
    return DomainModule_ProvideGetDiscoverDataUseCaseFactory.provideGetDiscoverDataUseCase(discoverRepositoryProvider.get());
  }

  /**
   * Same pattern as the getter above: a new call to the module method per request, always over the
   * one cached DiscoverRepository.
   */
  public final GetDiscoverTabDataUseCase getGetDiscoverTabDataUseCase() {
    return DomainModule_ProvideGetDiscoverTabDataUseCaseFactory.provideGetDiscoverTabDataUseCase(discoverRepositoryProvider.get());
  }

  /**
   * Takes the application Context straight from the module instead of a cached provider, and uses
   * no repository; each call goes through the module method again.
   */
  public final CheckDebugModeUseCase getCheckDebugModeUseCase() {
    return DomainModule_ProvideCheckDebugModeUseCaseFactory.provideCheckDebugModeUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Assigns every singleton provider. Each is a SwitchingProvider keyed by an id and wrapped with
   * DoubleCheck, which builds the value on the first get and returns that same value afterwards,
   * locking so that concurrent first calls still see one instance. The order of assignments is
   * free, because a provider reads its inputs from the fields only when get runs: localize at id 2
   * is assigned after resources at id 3 yet still finds it. Every field must be assigned before
   * the first get, which the constructor ensures.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // An id with no case label makes get throw AssertionError, and an id that points at another
    // case would return an object of another type, so each id here must match the case for the
    // field's type.
    this.webAppInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<WebAppInterface>(this, 0));
    this.pinRunnableProvider = DoubleCheck.provider(new SwitchingProvider<PinRunnable>(this, 1));
    this.resourcesProvider = DoubleCheck.provider(new SwitchingProvider<Resources>(this, 3));
    // Example of the free ordering: this provider is created after resourcesProvider, but even if
    // it came first nothing would break, since neither calls get during initialize.
    this.localizeProvider = DoubleCheck.provider(new SwitchingProvider<Localize>(this, 2));
    this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(this, 6));
    this.sharedPreferenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferenceManager>(this, 8));
    this.userDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserDataManagerInterface>(this, 7));
    this.trackerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<BITrackerFactoryInterface>(this, 5));
    this.trackerManagerProvider = DoubleCheck.provider(new SwitchingProvider<TrackerManagerInterface>(this, 4));
    this.resourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ResourceManagerInterface>(this, 9));
    this.exoplayerVideoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<ExoplayerVideoPlayer>(this, 10));
    this.appSettingsProvider = DoubleCheck.provider(new SwitchingProvider<AppSettings>(this, 13));
    this.httpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(this, 15));
    this.interceptorHelperProvider = DoubleCheck.provider(new SwitchingProvider<InterceptorHelperInterface>(this, 17));
    this.firebaseTrackerProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseTracker>(this, 18));
    this.authenticationServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationService>(this, 19));
    this.authenticatorProvider = DoubleCheck.provider(new SwitchingProvider<Authenticator>(this, 16));
    this.interceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(this, 20));
    // This builder depends on ids 15, 16 and 20, which are all assigned above, though the order
    // would not matter for the reason given on initialize.
    this.okHttpClientBuilderProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient.Builder>(this, 14));
    this.discoverServiceProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverService>(this, 12));
    this.contentCategoryDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<de.rennetra.discover.lib.data.mappers.ContentCategoryDTOMapper>(this, 22));
    this.contentTabDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ContentTabDTOMapper>(this, 23));
    this.discoverDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverDTOMapper>(this, 21));
    this.discoverRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DiscoverRepository>(this, 11));
    this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 27));
    this.newProgressServiceProvider = DoubleCheck.provider(new SwitchingProvider<NewProgressService>(this, 26));
    this.appDataBaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDataBase>(this, 28));
    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(this, 29));
    this.activityDetailsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ActivityDetailsRepository>(this, 25));
    this.getProgressDetailsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetProgressDetailsUseCase>(this, 24));
    this.progressModuleUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ProgressModuleUseCase>(this, 30));
    this.keystoreWrapperProvider = DoubleCheck.provider(new SwitchingProvider<KeystoreWrapper>(this, 31));
    this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<AppPreferences<Boolean>>(this, 32));
    this.LooperProvider = DoubleCheck.provider(new SwitchingProvider<Looper>(this, 34));
    // Handler id 33 depends on the looper at id 34, assigned on the line above.
    this.handlerProvider = DoubleCheck.provider(new SwitchingProvider<Handler>(this, 33));
    this.firebaseRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseRemoteConfig>(this, 36));
    this.remoteConfigInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigInterface>(this, 35));
    this.fileManagerProvider = DoubleCheck.provider(new SwitchingProvider<FileManager>(this, 37));
    this.rewardsServiceProvider = DoubleCheck.provider(new SwitchingProvider<RewardsService>(this, 40));
    this.contentCategoryDTOMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<ContentCategoryDTOMapper>(this, 42));
    // The transaction-history mapper at id 41 reads contentCategoryDTOMapperProvider2, the
    // translator-library mapper at id 42.
    this.transactionHistoryDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<TransactionHistoryDTOMapper>(this, 41));
    this.contentUnitDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<ContentUnitDTOMapper>(this, 44));
    this.transactionHistoryListDTOMapperProvider = DoubleCheck.provider(new SwitchingProvider<TransactionHistoryListDTOMapper>(this, 43));
    this.rewardsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RewardsRepository>(this, 39));
    this.getTransactionHistoryScreenDataUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetTransactionHistoryScreenDataUseCase>(this, 38));
    this.getTransactionHistoryListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetTransactionHistoryListUseCase>(this, 45));
    this.dateUtilsProvider = DoubleCheck.provider(new SwitchingProvider<DateUtils>(this, 48));
    this.transactionHistoryListSourceProvider = DoubleCheck.provider(new SwitchingProvider<TransactionHistoryListSource>(this, 47));
    this.getPaginatedTransactionListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetPaginatedTransactionListUseCase>(this, 46));
    this.getLastMonthTransactionHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetLastMonthTransactionHistoryUseCase>(this, 49));
    this.transactionLastMonthHistorySourceProvider = DoubleCheck.provider(new SwitchingProvider<TransactionLastMonthHistorySource>(this, 51));
    this.getPaginatedTransactionLastMonthListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetPaginatedTransactionLastMonthListUseCase>(this, 50));
    this.hiHealthServiceProvider = DoubleCheck.provider(new SwitchingProvider<HiHealthService>(this, 54));
    this.hiHealthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HiHealthRepository>(this, 53));
    // Last of the singleton providers; after this line every field read by SwitchingProvider.get
    // is non-null.
    this.getTokenUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetTokenUseCase>(this, 52));
  }

  /**
   * Leaves the application instance untouched; no members of DalneviaApp receive values from this
   * component.
   */
  @Override
  public void inject(DalneviaApp dalneviaApp) {
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a fresh ServiceCBuilder bound to this component; a service must be set on
    // it before build.
    return new ServiceCBuilder(this);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Supplies an empty set, so any reader of this setting finds no values.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call starts a separate retained level; every ActivityRetainedCImpl built this way gets
    // its own lifecycle provider.
    return new ActivityRetainedCBuilder(this);
  }

  /**
   * Collects the one required module. The field is public, but build still checks it for null
   * before constructing the component.
   */
  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once with a NullPointerException, so a missing module is caught at this
      // call rather than later in build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public DalneviaApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if the module was never set; otherwise constructs and fully
      // initializes the component, so the result is ready for any get.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerDalneviaApp_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * One class serves every singleton binding: the id selects which module method get calls. It
   * holds the component rather than the values, so inputs are looked up through the component's
   * own cached providers at call time, and the DoubleCheck around each instance keeps the result.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final int id;

    public SwitchingProvider(DaggerDalneviaApp_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * Each case calls one module method and resolves its inputs through other fields of
     * singletonC, which builds those inputs first if they are still new. The unchecked cast holds
     * only while each field's type parameter matches what its id produces.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // de.rennetra.hihealth.lib.utils.WebAppInterface
        // Needs no inputs, so the first get simply calls the module method and DoubleCheck keeps
        // the result.
        return (T) HiHealthLibModule_ProvideWebAppInterfaceFactory.provideWebAppInterface();

        case 1: // de.rennetra.pin.lib.utils.runnable.PinRunnable
        // Built from the application context, so the runnable does not depend on any single
        // activity that later receives it.
        return (T) PinLibModule_ProvidePinRunnableFactory.providePinRunnable(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 2: // de.rennetra.common.localize.Localize
        // Asks resourcesProvider first; on the very first call that builds Resources at id 3 from
        // the application context, and Localize is then made from it.
        return (T) CommonModule_ProvideLocalizeFactory.provideLocalize(singletonC.resourcesProvider.get());

        case 3: // android.content.res.Resources
        // The application context, not an activity context, is the source of these Resources.
        return (T) CommonModule_ProvideResourcesFactory.provideResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 4: // de.rennetra.dalnevia.analytics.TrackerManagerInterface
        // First get builds a chain. Worked trace: this case asks id 5, whose case asks
        // FirebaseAnalytics at id 6 and then the user data manager at id 7, whose case asks
        // SharedPreferenceManager at id 8. Builds complete in the order 6, 8, 7, 5 and finally 4;
        // later requests for any of them return the cached objects without calling a module
        // method.
        return (T) CommonModule_ProvideTrackerManagerFactory.provideTrackerManager(singletonC.trackerFactoryProvider.get());

        case 5: // de.rennetra.dalnevia.analytics.BITrackerFactoryInterface
        // Java evaluates arguments left to right, so FirebaseAnalytics is built before the user
        // data manager when both are still new.
        return (T) CommonModule_ProvideBITrackerFactoryFactory.provideBITrackerFactory(singletonC.firebaseAnalyticsProvider.get(), singletonC.userDataManagerProvider.get());

        case 6: // com.google.firebase.analytics.FirebaseAnalytics
        // Built from the application context; the BITracker factory at id 5 and the
        // FirebaseTracker at id 18 both receive this one instance.
        return (T) CommonModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 7: // de.rennetra.dalnevia.profile.UserDataManagerInterface
        // Depends only on the shared SharedPreferenceManager, so every consumer of the user data
        // manager reaches the same preference manager through it.
        return (T) CommonModule_ProvideUserDataManagerFactory.provideUserDataManager(singletonC.sharedPreferenceManagerProvider.get());

        case 8: // de.rennetra.dalnevia.utils.SharedPreferenceManager
        // No inputs; this module method takes no context.
        return (T) CommonModule_ProvideSharedPreferenceManagerFactory.provideSharedPreferenceManager();

        case 9: // de.rennetra.dalnevia.utils.ResourceManagerInterface
        // Built from the application context; used by DiscoverNavigation and by several progress
        // view-model mappers in ViewModelCImpl.
        return (T) CommonModule_ProvideResourceManagerFactory.provideResourceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 10: // de.rennetra.session.lib.presentation.videoPlayer.ExoplayerVideoPlayer
        // No inputs; the caching comes from the DoubleCheck wrapper, not from this call.
        return (T) VideoPlayerModule_ProvideExoplayerVideoPlayerFactory.provideExoplayerVideoPlayer();

        case 11: // de.rennetra.discover.lib.domain.repositories.DiscoverRepository
        // Needs DiscoverService at id 12, which pulls in the whole network stack, and
        // DiscoverDTOMapper at id 21, which pulls in both discover mappers at ids 22 and 23.
        return (T) DataModule_ProvideDiscoverRepositoryFactory.provideDiscoverRepository(singletonC.discoverServiceProvider.get(), singletonC.discoverDTOMapperProvider.get());

        case 12: // de.rennetra.discover.lib.data.api.DiscoverService
        // First build order: AppSettings at id 13, then the OkHttpClient.Builder at id 14, which
        // itself needs the logging interceptor, the authenticator and the refresh-token
        // interceptor, and finally the logging interceptor again, now served from cache. The same
        // logging interceptor instance therefore reaches both the builder and the service.
        return (T) DataModule_ProvideDiscoverServiceFactory.provideDiscoverService(singletonC.appSettingsProvider.get(), singletonC.okHttpClientBuilderProvider.get(), singletonC.httpLoggingInterceptorProvider.get());

        case 13: // de.rennetra.common.settings.AppSettings
        // No inputs; a single AppSettings is shared by every network service in this class.
        return (T) CommonModule_ProvideAppSettingsFactory.provideAppSettings();

        case 14: // okhttp3.OkHttpClient.Builder
        // Arguments resolve in order: id 15; then id 16, which builds ids 17, 8, 7, 18 and 19 when
        // they are new; then id 20, which finds all five already cached and reuses them.
        return (T) NetworkModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder(singletonC.httpLoggingInterceptorProvider.get(), singletonC.authenticatorProvider.get(), singletonC.interceptorProvider.get());

        case 15: // okhttp3.logging.HttpLoggingInterceptor
        // No inputs.
        return (T) NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

        case 16: // okhttp3.Authenticator
        // Receives the same five singletons as the refresh-token interceptor at id 20, so both
        // work on the same helper, preference manager, user data manager, tracker and
        // authentication service objects.
        return (T) NetworkModule_ProvideAuthenticatorFactory.provideAuthenticator(singletonC.interceptorHelperProvider.get(), singletonC.sharedPreferenceManagerProvider.get(), singletonC.userDataManagerProvider.get(), singletonC.firebaseTrackerProvider.get(), singletonC.authenticationServiceProvider.get());

        case 17: // de.rennetra.dalnevia.network.utils.InterceptorHelperInterface
        // Built from the application context only.
        return (T) NetworkModule_ProvideInterceptorHelperFactory.provideInterceptorHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 18: // de.rennetra.dalnevia.analytics.FirebaseTracker
        // Shares FirebaseAnalytics and the user data manager with the BITracker factory at id 5,
        // so both tracking paths use one analytics instance.
        return (T) CommonModule_ProvideFirebaseTrackerFactory.provideFirebaseTracker(singletonC.firebaseAnalyticsProvider.get(), singletonC.userDataManagerProvider.get());

        case 19: // de.rennetra.dalnevia.network.features.authentication.AuthenticationService
        // Needs only AppSettings. Taking the shared OkHttpClient.Builder here would form a cycle,
        // since that builder's authenticator and interceptor both depend on this service.
        return (T) NetworkModule_ProvideAuthenticationServiceFactory.provideAuthenticationService(singletonC.appSettingsProvider.get());

        case 20: // okhttp3.Interceptor
        // Same five inputs as the authenticator. When reached through id 14, all five are already
        // cached by the authenticator build that runs first in that argument list.
        return (T) NetworkModule_ProvideRefreshTokenInterceptorFactory.provideRefreshTokenInterceptor(singletonC.interceptorHelperProvider.get(), singletonC.sharedPreferenceManagerProvider.get(), singletonC.userDataManagerProvider.get(), singletonC.firebaseTrackerProvider.get(), singletonC.authenticationServiceProvider.get());

        case 21: // de.rennetra.discover.lib.data.mappers.DiscoverDTOMapper
        // Combines the two discover mappers, which have no inputs of their own.
        return (T) DataModule_ProvideDiscoverDTOMapperFactory.provideDiscoverDTOMapper(singletonC.contentCategoryDTOMapperProvider.get(), singletonC.contentTabDTOMapperProvider.get());

        case 22: // de.rennetra.discover.lib.data.mappers.ContentCategoryDTOMapper
        // Discover-library mapper, a different type from the translator-library mapper of the same
        // simple name at id 42.
        return (T) DataModule_ProvideContentCategoryMapperFactory.provideContentCategoryMapper();

        case 23: // de.rennetra.discover.lib.data.mappers.ContentTabDTOMapper
        // No inputs.
        return (T) DataModule_ProvideContentTabMapperFactory.provideContentTabMapper();

        case 24: // de.rennetra.dalnevia.progress.domain.usecase.GetProgressDetailsUseCase
        // Wraps the one ActivityDetailsRepository; the NewBamDetails and ProgressDetails view
        // models both receive this cached use case.
        return (T) UseCaseModule_ProvideGetProgressDetailsUseCaseFactory.provideGetProgressDetailsUseCase(singletonC.activityDetailsRepositoryProvider.get());

        case 25: // de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository
        // Assembles the progress repository from eleven arguments. Only the service, preference
        // manager, database and Gson come from cached providers; the mappers, wearable data
        // source, WeeklyActivityInput, DAO and sharing-image file are obtained by direct calls,
        // which run once because this provider is cached. The SharedPreferenceManager appears
        // twice, inside the wearable data source and as a direct argument, both the same cached
        // object.
        return (T) UseCaseModule_ProvideActivityDetailsRepositoryFactory.provideActivityDetailsRepository(singletonC.newProgressServiceProvider.get(), UseCaseModule_ProvidesActivityDetailsMapperFactory.providesActivityDetailsMapper(), UseCaseModule_ProvidesWeeklyProgressMapperFactory.providesWeeklyProgressMapper(), UseCaseModule_ProvideConnectedWearableDataSourceFactory.provideConnectedWearableDataSource(singletonC.sharedPreferenceManagerProvider.get()), singletonC.sharedPreferenceManagerProvider.get(), new WeeklyActivityInput(UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils()), new WeeklyActivityTimeLineMapper(), UseCaseModule_ProvideUserActivityDaoFactory.provideUserActivityDao(singletonC.appDataBaseProvider.get()), singletonC.gsonProvider.get(), UseCaseModule_ProvideSharingImageFileFactory.provideSharingImageFile(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)), new BAMMainNetworkMapper());

        case 26: // de.rennetra.dalnevia.progress.data.NewProgressService
        // Built on the progress Retrofit at id 27, which in turn uses AppSettings and the shared
        // OkHttpClient.Builder.
        return (T) UseCaseModule_ProvideNewProgressServiceFactory.provideNewProgressService(singletonC.retrofitProvider.get());

        case 27: // retrofit2.Retrofit
        // Uses the same OkHttpClient.Builder reference as the discover, rewards and HiHealth
        // services.
        return (T) UseCaseModule_ProvideRetrofitFactory.provideRetrofit(singletonC.appSettingsProvider.get(), singletonC.okHttpClientBuilderProvider.get());

        case 28: // de.rennetra.dalnevia.data.db.AppDataBase
        // Built from the application context; UserActivityCachingViewModel also takes its DAO from
        // this same cached database.
        return (T) UseCaseModule_ProvideAppDataBaseFactory.provideAppDataBase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 29: // com.google.gson.Gson
        // No inputs; handed to the progress repository at id 25.
        return (T) UseCaseModule_ProvideGsonFactory.provideGson();

        case 30: // de.rennetra.dalnevia.progress.domain.usecase.ProgressModuleUseCase
        // Shares the repository with id 24, so both progress use cases work on one repository
        // object.
        return (T) UseCaseModule_ProvideProgressModuleUseCaseFactory.provideProgressModuleUseCase(singletonC.activityDetailsRepositoryProvider.get());

        case 31: // de.rennetra.common.keystore.KeystoreWrapper
        // No inputs; one keystore wrapper is shared by every PinScreenViewModel.
        return (T) CommonLibModule_ProvidesKeystoreWrapperFactory.providesKeystoreWrapper();

        case 32: // de.rennetra.common.preferences.AppPreferences<java.lang.Boolean>
        // Field type is AppPreferences of Boolean, which must match what this call returns for the
        // unchecked cast in get to hold.
        return (T) CommonLibModule_ProvidesAppPreferencesBooleanFactory.providesAppPreferencesBoolean(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 33: // android.os.Handler
        // Needs the Looper from id 34, so a first request builds the looper before the handler.
        return (T) PinLibModule_ProvideHandlerFactory.provideHandler(singletonC.LooperProvider.get());

        case 34: // android.os.Looper
        // No inputs.
        return (T) PinLibModule_ProvideMainLooperFactory.provideMainLooper();

        case 35: // de.rennetra.common.remoteconfig.RemoteConfigInterface
        // Wraps the FirebaseRemoteConfig from id 36, so the interface and the underlying config
        // share one object.
        return (T) CommonLibModule_ProvidesRemoteConfigFactory.providesRemoteConfig(singletonC.firebaseRemoteConfigProvider.get());

        case 36: // com.google.firebase.remoteconfig.FirebaseRemoteConfig
        // No inputs.
        return (T) CommonLibModule_ProvidesFirebaseRemoteConfigFactory.providesFirebaseRemoteConfig();

        case 37: // de.rennetra.common.file.FileManager
        // Built from the application context.
        return (T) CommonLibModule_ProvidesFileManagerFactory.providesFileManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 38: // de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryScreenDataUseCase
        // First build pulls in RewardsRepository at id 39, which needs RewardsService at id 40 and
        // both transaction mappers at ids 41 and 43, each of which needs its own translator mapper
        // at ids 42 and 44.
        return (T) DomainModule_ProvidesGetTransactionHistoryScreenDataUseCaseFactory.providesGetTransactionHistoryScreenDataUseCase(singletonC.rewardsRepositoryProvider.get());

        case 39: // de.rennetra.rewards.lib.domain.repository.RewardsRepository
        // Argument order fixes the first build order: id 40, then id 41, which builds id 42, then
        // id 43, which builds id 44.
        return (T) DomainModule_ProvidesRewardsRepositoryFactory.providesRewardsRepository(singletonC.rewardsServiceProvider.get(), singletonC.transactionHistoryDTOMapperProvider.get(), singletonC.transactionHistoryListDTOMapperProvider.get());

        case 40: // de.rennetra.rewards.lib.data.api.RewardsService
        // Same AppSettings and OkHttpClient.Builder as the other network services.
        return (T) DataModule_ProvidesRewardsServiceFactory.providesRewardsService(singletonC.appSettingsProvider.get(), singletonC.okHttpClientBuilderProvider.get());

        case 41: // de.rennetra.rewards.lib.data.mappers.TransactionHistoryDTOMapper
        // Reads contentCategoryDTOMapperProvider2, the translator-library mapper, not the
        // discover-library one.
        return (T) TransactionHistoryModule_ProvidesTransactionHistoryDTOMapperFactory.providesTransactionHistoryDTOMapper(singletonC.contentCategoryDTOMapperProvider2.get());

        case 42: // de.rennetra.translator.data.mappers.ContentCategoryDTOMapper
        return (T) MapperModule_ProvideContentCategoryDTOMapperFactory.provideContentCategoryDTOMapper();

        case 43: // de.rennetra.rewards.lib.data.mappers.TransactionHistoryListDTOMapper
        // Reads the translator ContentUnitDTOMapper at id 44.
        return (T) TransactionHistoryModule_ProvidesTransactionHistoryListDTOMapperFactory.providesTransactionHistoryListDTOMapper(singletonC.contentUnitDTOMapperProvider.get());

        case 44: // de.rennetra.translator.data.mappers.ContentUnitDTOMapper
        return (T) MapperModule_ProvideContentUnitDTOMapperFactory.provideContentUnitDTOMapper();

        case 45: // de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase
        // Third use case over the same RewardsRepository.
        return (T) DomainModule_ProvidesGetTransactionHistoryListUseCaseFactory.providesGetTransactionHistoryListUseCase(singletonC.rewardsRepositoryProvider.get());

        case 46: // de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionListUseCase
        // Goes through the list source at id 47, which itself wraps the list use case at id 45 and
        // DateUtils at id 48.
        return (T) DomainModule_ProvidesGetPaginatedTransactionListUseCaseFactory.providesGetPaginatedTransactionListUseCase(singletonC.transactionHistoryListSourceProvider.get());

        case 47: // de.rennetra.rewards.lib.domain.datasource.TransactionHistoryListSource
        // Takes the list use case, not the repository, so pagination reuses the cached id 45
        // instance that TransactionHistoryViewModel also receives directly.
        return (T) DomainModule_ProvidesTransactionHistoryListSourceFactory.providesTransactionHistoryListSource(singletonC.getTransactionHistoryListUseCaseProvider.get(), singletonC.dateUtilsProvider.get());

        case 48: // de.rennetra.rewards.lib.presentation.util.DateUtils
        // No inputs; shared by both paginated sources.
        return (T) UtilsModule_ProvideDateUtilsFactory.provideDateUtils();

        case 49: // de.rennetra.rewards.lib.domain.usecases.GetLastMonthTransactionHistoryUseCase
        // Fourth use case over the shared RewardsRepository.
        return (T) DomainModule_ProvidesGetLastMonthTransactionHistoryUseCaseFactory.providesGetLastMonthTransactionHistoryUseCase(singletonC.rewardsRepositoryProvider.get());

        case 50: // de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionLastMonthListUseCase
        // Same pattern as id 46, over the last-month source at id 51.
        return (T) DomainModule_ProvidesGetPaginatedTransactionLastMonthListUseCaseFactory.providesGetPaginatedTransactionLastMonthListUseCase(singletonC.transactionLastMonthHistorySourceProvider.get());

        case 51: // de.rennetra.rewards.lib.domain.datasource.TransactionLastMonthHistorySource
        // Built from exactly the same two inputs as id 47 yet cached separately, so the two
        // sources are distinct objects sharing one list use case and one DateUtils.
        return (T) DomainModule_ProvidesTransactionLastMonthHistoryListSourceFactory.providesTransactionLastMonthHistoryListSource(singletonC.getTransactionHistoryListUseCaseProvider.get(), singletonC.dateUtilsProvider.get());

        case 52: // de.rennetra.hihealth.lib.domain.usecases.GetTokenUseCase
        // HiHealth chain: use case at id 52 over repository at id 53 over service at id 54; a
        // first request builds them from the bottom up.
        return (T) DomainModule_ProvideGetTokenUseCaseFactory.createGetTokenUseCase(singletonC.hiHealthRepositoryProvider.get());

        case 53: // de.rennetra.hihealth.lib.domain.repository.HiHealthRepository
        // Needs HiHealthService from id 54.
        return (T) DomainModule_ProvideHiHealthRepositoryFactory.createHiHealthRepository(singletonC.hiHealthServiceProvider.get());

        case 54: // de.rennetra.hihealth.lib.data.api.HiHealthService
        // Uses the same AppSettings and OkHttpClient.Builder as the other network services.
        return (T) de.rennetra.hihealth.lib.presentation.di.DataModule_ProvideHiHealthServiceFactory.provideHiHealthService(singletonC.appSettingsProvider.get(), singletonC.okHttpClientBuilderProvider.get());

        // Reached only for an id outside 0 to 54; the AssertionError carries that id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Collects the Service for one ServiceC; each serviceComponentBuilder call creates a new builder
   * bound to this component.
   */
  public static final class ServiceCBuilder implements DalneviaApp_HiltComponents.ServiceC.Builder {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public Service service;

    private ServiceCBuilder(DaggerDalneviaApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is rejected here with a NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DalneviaApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when no service was set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Needs nothing beyond the parent component; each build call creates a separate retained level.
   */
  public static final class ActivityRetainedCBuilder implements DalneviaApp_HiltComponents.ActivityRetainedC.Builder {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerDalneviaApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public DalneviaApp_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Carries the parent levels down so the ActivityCImpl it builds can reach both the singletons
   * and the retained level its view models are tied to.
   */
  public static final class ActivityCBuilder implements DalneviaApp_HiltComponents.ActivityC.Builder {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    private ActivityCBuilder(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DalneviaApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException without an activity; the activity becomes
      // ActivityCImpl.activity, the object every navigation helper is created with.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries all three parent levels so the FragmentCImpl can reach the singletons, the retained
   * level and the host activity.
   */
  public static final class FragmentCBuilder implements DalneviaApp_HiltComponents.FragmentC.Builder {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    private FragmentCBuilder(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DalneviaApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException without a fragment; the fragment itself is not stored by
      // FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Needs all four parent levels plus a view; the ViewWithFragmentCImpl it builds keeps none of
   * them.
   */
  public static final class ViewWithFragmentCBuilder implements DalneviaApp_HiltComponents.ViewWithFragmentC.Builder {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    public View view;

    private ViewWithFragmentCBuilder(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DalneviaApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException without a view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a ViewCImpl under an activity, without a fragment level.
   */
  public static final class ViewCBuilder implements DalneviaApp_HiltComponents.ViewC.Builder {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public View view;

    private ViewCBuilder(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DalneviaApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException without a view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Ties a new ViewModelCImpl to the singleton level and to the retained level of the owning
   * activity.
   */
  public static final class ViewModelCBuilder implements DalneviaApp_HiltComponents.ViewModelC.Builder {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public DalneviaApp_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException when no SavedStateHandle was set.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Stores neither the component nor the service.
   */
  public static final class ServiceCImpl extends DalneviaApp_HiltComponents.ServiceC {
    private ServiceCImpl(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
    }
  }

  /**
   * One retained level; it holds its own cached ActivityRetainedLifecycle and hands itself to
   * every ActivityCBuilder it creates, so all activities built from it share that lifecycle and
   * the same retained parent for their view models.
   */
  public static final class ActivityRetainedCImpl extends DalneviaApp_HiltComponents.ActivityRetainedC {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    /**
     * Self-reference so this level can be passed to builders by the same name the other levels
     * use.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(DaggerDalneviaApp_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;

      // Assigns the lifecycle provider before any caller can reach getActivityRetainedLifecycle.
      initialize();

    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // DoubleCheck makes the lifecycle one object per retained level; id 0 refers to this nested
      // SwitchingProvider's cases, not the outer one.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity gets a fresh builder bound to this retained level.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle; later calls return the same object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Keeps only the id; the component arguments are accepted in the constructor but not stored.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final int id;

      public SwitchingProvider(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Creates a new lifecycle object; the DoubleCheck in initialize is what limits it to one
          // per retained level.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Only id 0 is valid here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Stores none of its arguments and adds no members of its own.
   */
  public static final class ViewWithFragmentCImpl extends DalneviaApp_HiltComponents.ViewWithFragmentC {
    private ViewWithFragmentCImpl(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
    }
  }

  /**
   * Per-fragment level. It injects fragments from the singletons and from the owning
   * ActivityCImpl, whose activity object every fragment navigation helper receives.
   */
  public static final class FragmentCImpl extends DalneviaApp_HiltComponents.FragmentC {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to the view-with-fragment builder.
     */
    public final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity level, so a fragment's view models come from the same key set
      // and the same retained parent as its activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // New builder per call, passing this fragment level down.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Leaves the fragment untouched; nothing is set on it from this component.
     */
    @Override
    public void injectDiscoverModuleFragment(DiscoverModuleFragment discoverModuleFragment) {
    }

    /**
     * No members are set on this fragment here.
     */
    @Override
    public void injectNewProgressFragment(NewProgressFragment newProgressFragment) {
    }

    @Override
    public void injectUserConsentFragment(UserConsentFragment userConsentFragment) {
      // Delegates to the helper below, which sets Localize and HiHealth navigation.
      injectUserConsentFragment2(userConsentFragment);
    }

    /**
     * No members are set on this fragment here.
     */
    @Override
    public void injectAudioSessionFragment(AudioSessionFragment audioSessionFragment) {
    }

    @Override
    public void injectTransactionHistoryFragment(
        TransactionHistoryFragment transactionHistoryFragment) {
    }

    @Override
    public void injectDashboardFragment(DashboardFragment dashboardFragment) {
    }

    @Override
    public void injectNewDiscoverFragment(NewDiscoverFragment newDiscoverFragment) {
      // Delegates to the helper that sets a new DiscoverNavigation and the shared Localize.
      injectNewDiscoverFragment2(newDiscoverFragment);
    }

    @Override
    public void injectOnboardingSuccessFragment(OnboardingSuccessFragment onboardingSuccessFragment) {
      injectOnboardingSuccessFragment2(onboardingSuccessFragment);
    }

    @Override
    public void injectYogaSessionFragment(YogaSessionFragment yogaSessionFragment) {
    }

    @Override
    public void injectPinScreenFragment(PinScreenFragment pinScreenFragment) {
      injectPinScreenFragment2(pinScreenFragment);
    }

    /**
     * Sets the shared Localize and a new OnboardingNavigation on the fragment; the return value is
     * the same instance, so callers may ignore it.
     */
    @CanIgnoreReturnValue
    public final OnboardingSuccessFragment injectOnboardingSuccessFragment2(
        OnboardingSuccessFragment instance) {
      OnboardingSuccessFragment_MembersInjector.injectLocalize(instance, singletonC.localizeProvider.get());
      OnboardingSuccessFragment_MembersInjector.injectNavigation(instance, createOnboardingNavigation());
      return instance;
    }

    @CanIgnoreReturnValue
    public final UserConsentFragment injectUserConsentFragment2(UserConsentFragment instance) {
      // Navigation comes from the activity level, so it is built with the host activity rather
      // than the fragment.
      UserConsentFragment_MembersInjector.injectLocalize(instance, singletonC.localizeProvider.get());
      UserConsentFragment_MembersInjector.injectNavigation(instance, activityCImpl.getHiHealthNavigation());
      return instance;
    }

    @CanIgnoreReturnValue
    public final NewDiscoverFragment injectNewDiscoverFragment2(NewDiscoverFragment instance) {
      // Navigation is set before Localize here; each injection receives a new DiscoverNavigation.
      NewDiscoverFragment_MembersInjector.injectNavigation(instance, createDiscoverNavigation());
      NewDiscoverFragment_MembersInjector.injectLocalize(instance, singletonC.localizeProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final PinScreenFragment injectPinScreenFragment2(PinScreenFragment instance) {
      // PinNavigation is built per injection from the host activity and the shared preference and
      // user data managers.
      PinScreenFragment_MembersInjector.injectLocalize(instance, singletonC.localizeProvider.get());
      PinScreenFragment_MembersInjector.injectNavigation(instance, activityCImpl.getPinNavigation());
      return instance;
    }

    /**
     * New object on every call; only its activity is per-activity, while its other three inputs
     * are app-wide singletons.
     */
    public final DiscoverNavigation createDiscoverNavigation() {
      return new DiscoverNavigation(activityCImpl.activity, singletonC.trackerManagerProvider.get(), singletonC.userDataManagerProvider.get(), singletonC.resourceManagerProvider.get());
    }

    /**
     * Receives only the host activity.
     */
    public final OnboardingNavigation createOnboardingNavigation() {
      return new OnboardingNavigation(activityCImpl.activity);
    }
  }

  /**
   * Stores none of its arguments and adds no members of its own.
   */
  public static final class ViewCImpl extends DalneviaApp_HiltComponents.ViewC {
    private ViewCImpl(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
    }
  }

  /**
   * Per-activity level. It injects activities, builds navigation helpers around the stored
   * activity, and creates the factory pieces through which Hilt obtains view models for this
   * activity and its fragments.
   */
  public static final class ActivityCImpl extends DalneviaApp_HiltComponents.ActivityC {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final Activity activity;

    /**
     * Self-reference; getPinNavigation's this.activity and activityCImpl.activity elsewhere
     * therefore read the same field.
     */
    public final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Built anew on each call from the Application, the view-model key set and a fresh
      // ViewModelCBuilder bound to this retained level. That builder later yields a ViewModelCImpl
      // whose map supplies the view-model providers.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule),
          getViewModelKeys(),
          new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Fresh builder per call, bound to the same retained level that
      // getHiltInternalFactoryFactory uses.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    public Set<String> getViewModelKeys() {
      // Ten keys, one per view model that ViewModelCImpl.getHiltViewModelMap supplies; adding a
      // view model means adding it in both places. ImmutableSet.of drops duplicates, so two
      // factories returning the same key would leave a smaller set.
      return ImmutableSet.of(AudioExerciseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DiscoverModuleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewBamDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewProgressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PinScreenViewModel_HiltModules_KeyModule_ProvideViewModelKeyFactory.provideViewModelKey(), ProgressDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserActivityCachingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserConsentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), YogaSessionViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment gets a fresh builder carrying this activity level.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views without a fragment get a fresh builder carrying this activity level.
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Leaves the activity untouched; nothing is set on it from this component.
     */
    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
    }

    @Override
    public void injectPinScreenActivity(PinScreenActivity pinScreenActivity) {
    }

    @Override
    public void injectUserConsentActivity(UserConsentActivity userConsentActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      // Delegates to the helper that sets the shared PinRunnable.
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectSessionActivity(SessionActivity sessionActivity) {
      injectSessionActivity2(sessionActivity);
    }

    @Override
    public void injectUpdatedTermsActivity(UpdatedTermsActivity updatedTermsActivity) {
      // Delegates to a helper that sets no members.
      injectUpdatedTermsActivity2(updatedTermsActivity);
    }

    @Override
    public void injectNewBAMDetailsActivity(NewBAMDetailsActivity newBAMDetailsActivity) {
      injectNewBAMDetailsActivity2(newBAMDetailsActivity);
    }

    @Override
    public void injectProgressDetailsActivity(ProgressDetailsActivity progressDetailsActivity) {
      injectProgressDetailsActivity2(progressDetailsActivity);
    }

    @Override
    public void injectEmailVerificationActivity(EmailVerificationActivity emailVerificationActivity) {
      injectEmailVerificationActivity2(emailVerificationActivity);
    }

    @Override
    public void injectUIBaseActivity(UIBaseActivity uIBaseActivity) {
      injectUIBaseActivity2(uIBaseActivity);
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      injectDashboardActivity2(dashboardActivity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity2(onboardingActivity);
    }

    @Override
    public void injectTransactionHistoryActivity(TransactionHistoryActivity transactionHistoryActivity) {
      // Delegates to the helper that sets both the PinRunnable and navigation.
      injectTransactionHistoryActivity2(transactionHistoryActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      // Delegates to the helper that sets the WebAppInterface.
      injectWebViewActivity2(webViewActivity);
    }

    /**
     * Sets the base-class PinRunnable first, then this activity's own navigation, which is built
     * new for this injection.
     */
    @CanIgnoreReturnValue
    public final TransactionHistoryActivity injectTransactionHistoryActivity2(
        TransactionHistoryActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      TransactionHistoryActivity_MembersInjector.injectNavigation(instance, createTransactionHistoryNavigation());
      return instance;
    }

    /**
     * Every UIBaseActivity-derived activity injected here receives the same app-wide PinRunnable
     * object.
     */
    @CanIgnoreReturnValue
    public final UIBaseActivity injectUIBaseActivity2(UIBaseActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final EmailVerificationActivity injectEmailVerificationActivity2(
        EmailVerificationActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      return instance;
    }

    /**
     * Returns the instance with nothing set.
     */
    @CanIgnoreReturnValue
    public final UpdatedTermsActivity injectUpdatedTermsActivity2(UpdatedTermsActivity instance) {
      return instance;
    }

    @CanIgnoreReturnValue
    public final NewBAMDetailsActivity injectNewBAMDetailsActivity2(NewBAMDetailsActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final BaseActivity injectBaseActivity2(BaseActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final SessionActivity injectSessionActivity2(SessionActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      return instance;
    }

    /**
     * Receives the shared WebAppInterface and no PinRunnable.
     */
    @CanIgnoreReturnValue
    public final WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectWebAppInterface(instance, singletonC.webAppInterfaceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    public final ProgressDetailsActivity injectProgressDetailsActivity2(
        ProgressDetailsActivity instance) {
      UIBaseActivity_MembersInjector.injectUserInteractionsRunner(instance, singletonC.pinRunnableProvider.get());
      return instance;
    }

    /**
     * New per call, built from the host activity only.
     */
    public final HiHealthNavigation getHiHealthNavigation() {
      return new HiHealthNavigation(activityCImpl.activity);
    }

    /**
     * this.activity and activityCImpl.activity are the same field, since activityCImpl refers to
     * this object.
     */
    public final PinNavigation getPinNavigation() {
      return new PinNavigation(this.activity, singletonC.sharedPreferenceManagerProvider.get(), singletonC.userDataManagerProvider.get());
    }

    /**
     * New per call, built from the host activity only.
     */
    public final TransactionHistoryNavigation createTransactionHistoryNavigation() {
      return new TransactionHistoryNavigation(activityCImpl.activity);
    }
  }

  /**
   * Per view-model level. It holds one provider per view model and exposes them as a map keyed by
   * class name. The providers are not cached, so each get builds a new view model, and keeping one
   * per owner is left to the caller of the map.
   */
  public static final class ViewModelCImpl extends DalneviaApp_HiltComponents.ViewModelC {
    public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of these ten fields is set in initialize to an uncached SwitchingProvider.
     */
    public Provider<AudioExerciseViewModel> audioExerciseViewModelProvider;

    public Provider<DiscoverModuleViewModel> discoverModuleViewModelProvider;

    public Provider<NewBamDetailsViewModel> newBamDetailsViewModelProvider;

    public Provider<NewProgressViewModel> newProgressViewModelProvider;

    public Provider<PinScreenViewModel> pinScreenViewModelProvider;

    public Provider<ProgressDetailsViewModel> progressDetailsViewModelProvider;

    public Provider<TransactionHistoryViewModel> transactionHistoryViewModelProvider;

    public Provider<UserActivityCachingViewModel> userActivityCachingViewModelProvider;

    public Provider<UserConsentViewModel> userConsentViewModelProvider;

    public Provider<YogaSessionViewModel> yogaSessionViewModelProvider;

    private ViewModelCImpl(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The providers must exist before getHiltViewModelMap is called; the constructor runs
      // initialize to ensure that.
      initialize(savedStateHandleParam);

    }

    /**
     * New mapper per call over the shared resource manager; the NewBamDetails and ProgressDetails
     * view models each get their own.
     */
    public final ActivityHighlightsPresenterMapper getActivityHighlightsPresenterMapper() {
      return new ActivityHighlightsPresenterMapper(singletonC.resourceManagerProvider.get());
    }

    public final BAMTimeLineMapperDomainToPresenter getBAMTimeLineMapperDomainToPresenter() {
      // Combines a CommonUtils from a direct module call with the shared resource manager and user
      // data manager.
      return new BAMTimeLineMapperDomainToPresenter(UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils(), singletonC.resourceManagerProvider.get(), singletonC.userDataManagerProvider.get());
    }

    /**
     * New use case per call, always over the single cached ActivityDetailsRepository, so different
     * view models hold separate use-case objects over one repository.
     */
    public final GetActivityHighlightsUseCase getGetActivityHighlightsUseCase() {
      return new GetActivityHighlightsUseCase(singletonC.activityDetailsRepositoryProvider.get());
    }

    /**
     * Same pattern as the highlights use case: a new object over the shared repository.
     */
    public final GetSharingImageUseCase getGetSharingImageUseCase() {
      return new GetSharingImageUseCase(singletonC.activityDetailsRepositoryProvider.get());
    }

    /**
     * Used only by NewProgressViewModel at id 3; new per call over the shared repository.
     */
    public final GetBAMUseCaseImpl getGetBAMUseCaseImpl() {
      return new GetBAMUseCaseImpl(singletonC.activityDetailsRepositoryProvider.get());
    }

    /**
     * New mapper per call from the shared resource manager and a CommonUtils from a direct module
     * call.
     */
    public final NewBAMMainUIMapper getNewBAMMainUIMapper() {
      return new NewBAMMainUIMapper(singletonC.resourceManagerProvider.get(), UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils());
    }

    /**
     * Used only by ProgressDetailsViewModel at id 5, in place of the BAM timeline mapper that id 2
     * takes.
     */
    public final ProgressWeeklyTimeLineDomainToPresenter getProgressWeeklyTimeLineDomainToPresenter() {
      return new ProgressWeeklyTimeLineDomainToPresenter(UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils(), singletonC.resourceManagerProvider.get());
    }

    /**
     * Creates the ten view-model providers without DoubleCheck, unlike the singleton level; ids 0
     * to 9 follow the case labels in the nested SwitchingProvider.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final SavedStateHandle savedStateHandleParam) {
      this.audioExerciseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.discoverModuleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.newBamDetailsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.newProgressViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.pinScreenViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.progressDetailsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.transactionHistoryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.userActivityCachingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.userConsentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.yogaSessionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);

    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names written as strings, so a renamed or moved view model
      // class must be changed here too. ImmutableMap.build throws IllegalArgumentException on a
      // duplicate key, and the raw Provider casts let the typed providers stand in for Provider of
      // ViewModel.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(10).put("de.rennetra.session.lib.presentation.audio.AudioExerciseViewModel", ((Provider) audioExerciseViewModelProvider)).put("de.rennetra.discover.lib.presentation.viewmodel.DiscoverModuleViewModel", ((Provider) discoverModuleViewModelProvider)).put("de.rennetra.dalnevia.progress.ui.screens.NewBamDetailsViewModel", ((Provider) newBamDetailsViewModelProvider)).put("de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel", ((Provider) newProgressViewModelProvider)).put("de.rennetra.pin.lib.presentation.PinScreenViewModel", ((Provider) pinScreenViewModelProvider)).put("de.rennetra.dalnevia.progress.ui.screens.ProgressDetailsViewModel", ((Provider) progressDetailsViewModelProvider)).put("de.rennetra.rewards.lib.presentation.viewmodel.TransactionHistoryViewModel", ((Provider) transactionHistoryViewModelProvider)).put("de.rennetra.dalnevia.profile.viewModel.UserActivityCachingViewModel", ((Provider) userActivityCachingViewModelProvider)).put("de.rennetra.hihealth.lib.presentation.viewmodel.UserConsentViewModel", ((Provider) userConsentViewModelProvider)).put("de.rennetra.session.lib.presentation.yoga.YogaSessionViewModel", ((Provider) yogaSessionViewModelProvider)).build();
    }

    /**
     * Builds view models by id using singletons from singletonC and helper getters on
     * viewModelCImpl; the retained-level argument is accepted but not stored.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DaggerDalneviaApp_HiltComponents_SingletonC singletonC;

      public final ViewModelCImpl viewModelCImpl;

      public final int id;

      public SwitchingProvider(DaggerDalneviaApp_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Nothing is cached here: two get calls with the same id give two distinct view models,
        // while the singletons inside them are the same objects.
        switch (id) {
          case 0: // de.rennetra.session.lib.presentation.audio.AudioExerciseViewModel
          // Receives the same cached player as YogaSessionViewModel at id 9.
          return (T) new AudioExerciseViewModel(singletonC.exoplayerVideoPlayerProvider.get());

          case 1: // de.rennetra.discover.lib.presentation.viewmodel.DiscoverModuleViewModel
          // The three use cases come from uncached getters on singletonC, so each
          // DiscoverModuleViewModel gets new use-case objects over the one DiscoverRepository.
          return (T) new DiscoverModuleViewModel(singletonC.getGetDiscoverDataUseCase(), singletonC.getGetDiscoverTabDataUseCase(), singletonC.getCheckDebugModeUseCase());

          case 2: // de.rennetra.dalnevia.progress.ui.screens.NewBamDetailsViewModel
          // Mixes cached singletons, the progress details use case and tracker manager, with
          // per-call objects from viewModelCImpl and direct module calls; provideCommonUtils runs
          // twice, once as an argument and once for the timeline tracker.
          return (T) new NewBamDetailsViewModel(singletonC.getProgressDetailsUseCaseProvider.get(), viewModelCImpl.getBAMTimeLineMapperDomainToPresenter(), viewModelCImpl.getActivityHighlightsPresenterMapper(), viewModelCImpl.getGetActivityHighlightsUseCase(), viewModelCImpl.getGetSharingImageUseCase(), UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils(), UseCaseModule_ProvidesTimeLineViewTrackerFactory.provideTimeLineViewTracker(UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils()), singletonC.trackerManagerProvider.get());

          case 3: // de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel
          // Nine constructor inputs: the progress module use case and tracker manager are shared
          // singletons, while the BAM use case, the BAM UI mapper, the card and tracker mappers
          // and the app config come from per-build calls.
          return (T) new NewProgressViewModel(singletonC.progressModuleUseCaseProvider.get(), UseCaseModule_ProvidesWeeklyProgressUIMapperFactory.provideWeeklyProgressUiMapper(), UseCaseModule_ProvidesWeeklyProgressScoreCardMapperFactory.providesWeeklyProgressScoreCardMapper(), UseCaseModule_ProvidesActivityCardmapperFactory.providesActivityCardmapper(singletonC.resourceManagerProvider.get()), UseCaseModule_ProvidesTrackerMapperFactory.providesTrackerMapper(UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils(), singletonC.sharedPreferenceManagerProvider.get()), singletonC.trackerManagerProvider.get(), viewModelCImpl.getNewBAMMainUIMapper(), UseCaseModule_ProvideAppConfigFactory.provideAppConfig(), viewModelCImpl.getGetBAMUseCaseImpl());

          case 4: // de.rennetra.pin.lib.presentation.PinScreenViewModel
          // All five inputs are app-wide singletons, so every PinScreenViewModel shares the same
          // keystore wrapper, preferences, handler, remote config and file manager.
          return (T) new PinScreenViewModel(singletonC.keystoreWrapperProvider.get(), singletonC.appPreferencesProvider.get(), singletonC.handlerProvider.get(), singletonC.remoteConfigInterfaceProvider.get(), singletonC.fileManagerProvider.get());

          case 5: // de.rennetra.dalnevia.progress.ui.screens.ProgressDetailsViewModel
          // Takes the same kinds of inputs as id 2 in a different constructor order, with the
          // weekly timeline mapper in place of the BAM timeline mapper.
          return (T) new ProgressDetailsViewModel(singletonC.getProgressDetailsUseCaseProvider.get(), viewModelCImpl.getProgressWeeklyTimeLineDomainToPresenter(), viewModelCImpl.getGetActivityHighlightsUseCase(), viewModelCImpl.getActivityHighlightsPresenterMapper(), singletonC.trackerManagerProvider.get(), UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils(), viewModelCImpl.getGetSharingImageUseCase(), UseCaseModule_ProvidesTimeLineViewTrackerFactory.provideTimeLineViewTracker(UseCaseModule_ProvidesCommonUtilsFactory.provideCommonUtils()));

          case 6: // de.rennetra.rewards.lib.presentation.viewmodel.TransactionHistoryViewModel
          // All five rewards use cases are cached singletons; the two paginated ones wrap separate
          // sources over the same list use case that is also passed second.
          return (T) new TransactionHistoryViewModel(singletonC.getTransactionHistoryScreenDataUseCaseProvider.get(), singletonC.getTransactionHistoryListUseCaseProvider.get(), singletonC.getPaginatedTransactionListUseCaseProvider.get(), singletonC.getLastMonthTransactionHistoryUseCaseProvider.get(), singletonC.getPaginatedTransactionLastMonthListUseCaseProvider.get());

          case 7: // de.rennetra.dalnevia.profile.viewModel.UserActivityCachingViewModel
          // The DAO is taken from the cached AppDataBase each time a view model is built.
          return (T) new UserActivityCachingViewModel(UseCaseModule_ProvideUserActivityDaoFactory.provideUserActivityDao(singletonC.appDataBaseProvider.get()));

          case 8: // de.rennetra.hihealth.lib.presentation.viewmodel.UserConsentViewModel
          // A first build may trigger the whole HiHealth chain at ids 52, 53 and 54 and, through
          // the service, the shared network stack.
          return (T) new UserConsentViewModel(singletonC.getTokenUseCaseProvider.get());

          case 9: // de.rennetra.session.lib.presentation.yoga.YogaSessionViewModel
          // Shares the cached player with AudioExerciseViewModel.
          return (T) new YogaSessionViewModel(singletonC.exoplayerVideoPlayerProvider.get());

          // Only ids 0 to 9 are valid here; any other id throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
