/*
 * Builds GetSharingImageUseCase for Dagger from one ActivityDetailsRepository provider. get()
 * resolves the repository and hands it through newInstance to the constructor, yielding a fresh
 * instance per call. The provider must be non-null before get().
 */
package de.rennetra.dalnevia.progress.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;

import javax.inject.Provider;

@DaggerGenerated()
public final class GetSharingImageUseCase_Factory implements Factory<GetSharingImageUseCase> {
  public Provider<ActivityDetailsRepository> repositoryProvider;

  @Override
  public GetSharingImageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSharingImageUseCase newInstance(ActivityDetailsRepository repository) {
    return new GetSharingImageUseCase(repository);
  }
}
