/*
 * Dagger factory: get() fetches a UserActivityDao from its provider and passes it through the
 * static provide method to UseCaseModule.INSTANCE, whose result is checked for null.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.profile.usecase.DeleteUserActivityCachingDataUseCase;
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;

import javax.inject.Provider;

/**
 * Builds the use case that deletes cached user activity data through the DAO.
 */
@DaggerGenerated
public final class UseCaseModule_ProvideDeleteUserActivityCachingDataUseCaseFactory implements Factory<DeleteUserActivityCachingDataUseCase> {
  /**
   * Must be assigned before get(); the DAO it returns is handed to the use case unchanged.
   */
  public Provider<UserActivityDao> userActivityDaoProvider;

  @Override
  public DeleteUserActivityCachingDataUseCase get() {
    // Nothing is cached between calls; each get() builds through the module again.
    return provideDeleteUserActivityCachingDataUseCase(userActivityDaoProvider.get());
  }

  /**
   * Static entry point for callers that already hold a UserActivityDao.
   */
  public static DeleteUserActivityCachingDataUseCase provideDeleteUserActivityCachingDataUseCase(
      UserActivityDao userActivityDao) {
    // A null from the module becomes a NullPointerException here, so a null use case never reaches
    // the caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideDeleteUserActivityCachingDataUseCase(userActivityDao));
  }
}
