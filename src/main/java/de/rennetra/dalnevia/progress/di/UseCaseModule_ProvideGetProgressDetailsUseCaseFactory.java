/*
 * Dagger factory whose get() reads one ActivityDetailsRepository from its provider and forwards it
 * through the static method to UseCaseModule.INSTANCE. The static method can also be called
 * directly with a repository in hand, bypassing the provider field.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;
import de.rennetra.dalnevia.progress.domain.usecase.GetProgressDetailsUseCase;

import javax.inject.Provider;

/**
 * Despite the factory name, this supplies GetProgressDetailsUseCase, built on the
 * ActivityDetailsRepository.
 */
@DaggerGenerated
public final class UseCaseModule_ProvideGetProgressDetailsUseCaseFactory implements Factory<GetProgressDetailsUseCase> {
  /**
   * Must be assigned before get(); the repository is read fresh on each get().
   */
  public Provider<ActivityDetailsRepository> activityDetailsRepositoryProvider;

  @Override
  public GetProgressDetailsUseCase get() {
    return provideGetProgressDetailsUseCase(activityDetailsRepositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold a repository.
   */
  public static GetProgressDetailsUseCase provideGetProgressDetailsUseCase(
      ActivityDetailsRepository activityDetailsRepository) {
    // A null from the module becomes a NullPointerException here, so neither path returns a null
    // use case; the repository argument itself is passed on unchecked.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideGetProgressDetailsUseCase(activityDetailsRepository));
  }
}
