/*
 * Dagger factory that assembles the activity details repository from eleven dependencies. get()
 * pulls one value from each provider field. Java evaluates arguments left to right, so the
 * providers are asked in declaration order, service first and network mapper last. The values go
 * through the static provideActivityDetailsRepository to UseCaseModule.INSTANCE, and the result
 * passes a null check before it is returned. The provider fields are public and set from outside
 * rather than through a constructor, so whatever creates this factory must fill all of them before
 * the first get().
 */
package de.rennetra.dalnevia.progress.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.data.NewProgressService;
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;
import de.rennetra.dalnevia.progress.data.mapper.ActivityDetailsMapper;
import de.rennetra.dalnevia.progress.data.mapper.BAMMainNetworkMapper;
import de.rennetra.dalnevia.progress.data.mapper.WeeklyActivityTimeLineMapper;
import de.rennetra.dalnevia.progress.data.mapper.WeeklyProgressMapper;
import de.rennetra.dalnevia.progress.data.model.WeeklyActivityInput;
import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;
import de.rennetra.dalnevia.progress.domain.repository.SharingImageFile;
import de.rennetra.dalnevia.utils.SharedPreferenceManager;
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource;

import javax.inject.Provider;

/**
 * Builds the ActivityDetailsRepository from eleven dependencies, all read from their providers on
 * every get().
 */
@DaggerGenerated
public final class UseCaseModule_ProvideActivityDetailsRepositoryFactory implements Factory<ActivityDetailsRepository> {
  /**
   * Every provider field here must be assigned before get(); a single null one throws
   * NullPointerException.
   */
  public Provider<NewProgressService> progressServiceProvider;

  public Provider<ActivityDetailsMapper> activityDetailsMapperProvider;

  public Provider<WeeklyProgressMapper> weeklyProgressMapperProvider;

  public Provider<ConnectedWearableDataSource> wearableDataSourceProvider;

  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  /**
   * WeeklyActivityInput comes from a provider like the services, so the repository is built with
   * whatever input value that provider yields at get() time.
   */
  public Provider<WeeklyActivityInput> weeklyActivityInputProvider;

  public Provider<WeeklyActivityTimeLineMapper> weeklyActivityTimeLineMapperProvider;

  public Provider<UserActivityDao> userActivityDaoProvider;

  /**
   * The Gson handed over is the one bound elsewhere, so its adapters and naming settings are
   * whatever that binding configures.
   */
  public Provider<Gson> gsonProvider;

  public Provider<SharingImageFile> sharingImageFileProvider;

  public Provider<BAMMainNetworkMapper> bamMainNetworkMapperProvider;

  @Override
  public ActivityDetailsRepository get() {
    // Argument order must match provideActivityDetailsRepository exactly; the mappers are distinct
    // types, so a mix-up there will not compile, but adding a second parameter of an existing type
    // could be passed in the wrong slot without error.
    return provideActivityDetailsRepository(progressServiceProvider.get(), activityDetailsMapperProvider.get(), weeklyProgressMapperProvider.get(), wearableDataSourceProvider.get(), sharedPreferenceManagerProvider.get(), weeklyActivityInputProvider.get(), weeklyActivityTimeLineMapperProvider.get(), userActivityDaoProvider.get(), gsonProvider.get(), sharingImageFileProvider.get(), bamMainNetworkMapperProvider.get());
  }

  /**
   * Static entry point that takes all eleven dependencies directly. A parameter added to the
   * module method must also be added here and in get().
   */
  public static ActivityDetailsRepository provideActivityDetailsRepository(
      NewProgressService progressService, ActivityDetailsMapper activityDetailsMapper,
      WeeklyProgressMapper weeklyProgressMapper,
      ConnectedWearableDataSource wearableDataSource,
      SharedPreferenceManager sharedPreferenceManager,
      WeeklyActivityInput weeklyActivityInput,
      WeeklyActivityTimeLineMapper weeklyActivityTimeLineMapper, UserActivityDao userActivityDao,
      Gson gson, SharingImageFile sharingImageFile, BAMMainNetworkMapper bamMainNetworkMapper) {
    // Arguments are passed on unchecked, so a null one reaches the module as is.
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // both this method and get() either return a repository or throw; callers never see null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideActivityDetailsRepository(progressService, activityDetailsMapper, weeklyProgressMapper, wearableDataSource, sharedPreferenceManager, weeklyActivityInput, weeklyActivityTimeLineMapper, userActivityDao, gson, sharingImageFile, bamMainNetworkMapper));
  }
}
