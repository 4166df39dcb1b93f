/*
 * Builds a BAMRepository from four dependencies: the BAM service, the converter, the user activity
 * DAO and a Gson instance. get resolves each provider and passes the results to the static
 * provideBamRepository, which delegates to UseCaseModule and rejects a null repository.
 */
package de.rennetra.dalnevia.progress.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.network.features.bam.BAMConverter;
import de.rennetra.dalnevia.network.features.bam.BAMService;
import de.rennetra.dalnevia.progress.data.dataSource.UserActivityDao;
import de.rennetra.dalnevia.progress.domain.repository.BAMRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class UseCaseModule_ProvideBAMRepositoryFactory implements Factory<BAMRepository> {
  public Provider<BAMService> bamServiceProvider;

  public Provider<BAMConverter> bamConverterProvider;

  public Provider<UserActivityDao> userActivityDaoProvider;

  public Provider<Gson> gsonProvider;

  @Override
  public BAMRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in the order service,
    // converter, DAO, Gson, and every get call queries all four again.
    return provideBamRepository(bamServiceProvider.get(), bamConverterProvider.get(), userActivityDaoProvider.get(), gsonProvider.get());
  }

  public static BAMRepository provideBamRepository(BAMService bamService, BAMConverter bamConverter,
      UserActivityDao userActivityDao, Gson gson) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBAMRepository(bamService, bamConverter, userActivityDao, gson));
  }
}
