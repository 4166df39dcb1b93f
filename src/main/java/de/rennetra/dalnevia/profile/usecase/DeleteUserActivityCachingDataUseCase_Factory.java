/*
 * Dagger factory that builds the delete use case from a user activity DAO: get pulls a DAO from
 * the provider on each call and hands it to the static newInstance, which can also be called
 * directly.
 */
package de.rennetra.dalnevia.profile.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;

import javax.inject.Provider;

@DaggerGenerated
public final class DeleteUserActivityCachingDataUseCase_Factory implements Factory<DeleteUserActivityCachingDataUseCase> {
  /**
   * Public and not assigned in this class, so it must be set before get is called.
   */
  public Provider<UserActivityDao> userActivityDaoProvider;

  @Override
  public DeleteUserActivityCachingDataUseCase get() {
    return newInstance(userActivityDaoProvider.get());
  }

  public static DeleteUserActivityCachingDataUseCase newInstance(
      UserActivityDao userActivityDao) {
    return new DeleteUserActivityCachingDataUseCase(userActivityDao);
  }
}
