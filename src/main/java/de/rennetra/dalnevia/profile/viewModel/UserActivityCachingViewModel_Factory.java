/*
 * Dagger factory for the caching view model: get takes a DAO from the provider and passes it to
 * newInstance, which calls the view model constructor.
 */
package de.rennetra.dalnevia.profile.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;

import javax.inject.Provider;

@DaggerGenerated
public final class UserActivityCachingViewModel_Factory implements Factory<UserActivityCachingViewModel> {
  /**
   * Public and not set by this class, so it must be assigned before get runs.
   */
  public Provider<UserActivityDao> userActivityDaoProvider;

  @Override
  public UserActivityCachingViewModel get() {
    return newInstance(userActivityDaoProvider.get());
  }

  public static UserActivityCachingViewModel newInstance(UserActivityDao userActivityDao) {
    return new UserActivityCachingViewModel(userActivityDao);
  }
}
