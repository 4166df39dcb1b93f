/*
 * Builds GetProgressDetailsUseCase for Dagger from one ActivityDetailsRepository provider. get()
 * resolves it and passes it via newInstance to the constructor, creating a new use case on each
 * call. repositoryProvider must be set first.
 */
package de.rennetra.dalnevia.progress.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;

import javax.inject.Provider;

@DaggerGenerated()
public final class GetProgressDetailsUseCase_Factory implements Factory<GetProgressDetailsUseCase> {
  public Provider<ActivityDetailsRepository> repositoryProvider;

  @Override
  public GetProgressDetailsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetProgressDetailsUseCase newInstance(ActivityDetailsRepository repository) {
    return new GetProgressDetailsUseCase(repository);
  }
}
