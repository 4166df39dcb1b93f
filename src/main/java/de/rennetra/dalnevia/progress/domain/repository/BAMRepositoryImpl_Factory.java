/*
 * Builds BAMRepositoryImpl for Dagger from four providers: the BAM service, its converter, the
 * user-activity DAO and Gson. get() resolves all four and passes them to newInstance, which calls
 * the constructor, so each call yields a new repository. Every provider field must be set before
 * get(), or the first null one throws NullPointerException.
 */
package de.rennetra.dalnevia.progress.domain.repository;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.network.features.bam.BAMConverter;
import de.rennetra.dalnevia.network.features.bam.BAMService;
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;

import javax.inject.Provider;

@DaggerGenerated()
public final class BAMRepositoryImpl_Factory implements Factory<BAMRepositoryImpl> {
  public Provider<BAMService> bamServiceProvider;

  public Provider<BAMConverter> bamConverterProvider;

  public Provider<UserActivityDao> userActivityDaoProvider;

  public Provider<Gson> gsonProvider;

  @Override
  public BAMRepositoryImpl get() {
    return newInstance(bamServiceProvider.get(), bamConverterProvider.get(), userActivityDaoProvider.get(), gsonProvider.get());
  }

  public static BAMRepositoryImpl newInstance(BAMService bamService, BAMConverter bamConverter,
      UserActivityDao userActivityDao, Gson gson) {
    return new BAMRepositoryImpl(bamService, bamConverter, userActivityDao, gson);
  }
}
