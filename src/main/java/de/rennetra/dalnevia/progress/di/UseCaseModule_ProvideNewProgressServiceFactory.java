/*
 * Dagger factory that takes a Retrofit from its provider and has UseCaseModule.INSTANCE build
 * NewProgressService from it, rejecting a null result.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.data.NewProgressService;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds NewProgressService from the Retrofit instance the provider returns.
 */
@DaggerGenerated
public final class UseCaseModule_ProvideNewProgressServiceFactory implements Factory<NewProgressService> {
  /**
   * Must be assigned before get() is called, or get() throws NullPointerException.
   */
  public Provider<Retrofit> retrofitProvider;

  @Override
  public NewProgressService get() {
    // One Retrofit is requested per get().
    return provideNewProgressService(retrofitProvider.get());
  }

  /**
   * The service uses the base URL and client configured on the Retrofit instance passed in.
   */
  public static NewProgressService provideNewProgressService(Retrofit retrofit) {
    // The Retrofit is passed to the module as given; a null service from the module throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideNewProgressService(retrofit));
  }
}
