/*
 * Obtains a UserActivityDao by asking appDataBaseProvider for the database and passing it to
 * UseCaseModule's provideUserActivityDao.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.data.db.AppDataBase;
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;

import javax.inject.Provider;

@DaggerGenerated
public final class UseCaseModule_ProvideUserActivityDaoFactory implements Factory<UserActivityDao> {
  public Provider<AppDataBase> appDataBaseProvider;

  @Override
  public UserActivityDao get() {
    // The database is requested from the provider on every get call, so the DAO is built from
    // whatever that provider returns at that moment.
    return provideUserActivityDao(appDataBaseProvider.get());
  }

  public static UserActivityDao provideUserActivityDao(AppDataBase appDataBase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns a null DAO, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideUserActivityDao(appDataBase));
  }
}
