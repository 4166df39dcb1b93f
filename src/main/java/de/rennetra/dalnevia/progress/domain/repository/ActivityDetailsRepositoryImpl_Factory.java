/*
 * Builds ActivityDetailsRepositoryImpl for Dagger from eleven providers. They supply the progress
 * service, four mappers (activity details, weekly progress, weekly timeline, BAM main), the
 * wearable data source, shared preferences, the weekly activity input, the user-activity DAO, Gson
 * and the sharing-image writer. get() resolves every provider and hands the results to
 * newInstance, which calls the constructor, so each get() call yields a new repository.
 */
package de.rennetra.dalnevia.progress.domain.repository;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.progress.data.NewProgressService;
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;
import de.rennetra.dalnevia.progress.data.mapper.ActivityDetailsMapper;
import de.rennetra.dalnevia.progress.data.mapper.BAMMainNetworkMapper;
import de.rennetra.dalnevia.progress.data.mapper.WeeklyActivityTimeLineMapper;
import de.rennetra.dalnevia.progress.data.mapper.WeeklyProgressMapper;
import de.rennetra.dalnevia.progress.data.model.WeeklyActivityInput;
import de.rennetra.dalnevia.utils.SharedPreferenceManager;
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource;

import javax.inject.Provider;

@DaggerGenerated()
public final class ActivityDetailsRepositoryImpl_Factory implements Factory<ActivityDetailsRepositoryImpl> {
  /**
   * These provider fields are assigned from outside the class; each must be non-null before get()
   * runs, or its .get() call throws NullPointerException.
   */
  public Provider<NewProgressService> progressServiceProvider;

  public Provider<ActivityDetailsMapper> activityDetailsMapperProvider;

  public Provider<WeeklyProgressMapper> weeklyProgressMapperProvider;

  public Provider<ConnectedWearableDataSource> wearableDataSourceProvider;

  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  public Provider<WeeklyActivityInput> weeklyActivityInputProvider;

  public Provider<WeeklyActivityTimeLineMapper> weeklyActivityTimeLineMapperProvider;

  public Provider<UserActivityDao> userActivityDaoProvider;

  public Provider<Gson> gsonProvider;

  /**
   * SharingImageFileImpl_Factory in this package builds an implementation of this type from a
   * Context.
   */
  public Provider<SharingImageFile> sharingImageFileProvider;

  public Provider<BAMMainNetworkMapper> bamMainNetworkMapperProvider;

  @Override
  public ActivityDetailsRepositoryImpl get() {
    // Dependencies are resolved here, when the repository is requested, and passed in the
    // constructor's parameter order.
    return newInstance(progressServiceProvider.get(), activityDetailsMapperProvider.get(), weeklyProgressMapperProvider.get(), wearableDataSourceProvider.get(), sharedPreferenceManagerProvider.get(), weeklyActivityInputProvider.get(), weeklyActivityTimeLineMapperProvider.get(), userActivityDaoProvider.get(), gsonProvider.get(), sharingImageFileProvider.get(), bamMainNetworkMapperProvider.get());
  }

  /**
   * Lets a caller that already holds the eleven dependencies build the repository without any
   * Provider; the argument order must match the constructor.
   */
  public static ActivityDetailsRepositoryImpl newInstance(NewProgressService progressService,
      ActivityDetailsMapper activityDetailsMapper, WeeklyProgressMapper weeklyProgressMapper,
      ConnectedWearableDataSource wearableDataSource,
      SharedPreferenceManager sharedPreferenceManager, WeeklyActivityInput weeklyActivityInput,
      WeeklyActivityTimeLineMapper weeklyActivityTimeLineMapper, UserActivityDao userActivityDao,
      Gson gson, SharingImageFile sharingImageFile, BAMMainNetworkMapper bamMainNetworkMapper) {
    return new ActivityDetailsRepositoryImpl(progressService, activityDetailsMapper, weeklyProgressMapper, wearableDataSource, sharedPreferenceManager, weeklyActivityInput, weeklyActivityTimeLineMapper, userActivityDao, gson, sharingImageFile, bamMainNetworkMapper);
  }
}
