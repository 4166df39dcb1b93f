/*
 * Produces a BAMService from a Retrofit instance supplied by retrofitProvider, delegating to
 * UseCaseModule's provideBAMService.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.network.features.bam.BAMService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class UseCaseModule_ProvideBAMServiceFactory implements Factory<BAMService> {
  public Provider<Retrofit> retrofitProvider;

  @Override
  public BAMService get() {
    return provideBamService(retrofitProvider.get());
  }

  /**
   * This can be called directly with a Retrofit already in hand, bypassing the provider; a null
   * result from the module throws NullPointerException.
   */
  public static BAMService provideBamService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideBAMService(retrofit));
  }
}
