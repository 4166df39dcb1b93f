/*
 * Builds ProgressModuleUseCaseImpl for Dagger from one ActivityDetailsRepository provider. get()
 * resolves it and passes it through newInstance to the constructor, so each call returns a new
 * instance. repositoryProvider must be assigned before get().
 */
package de.rennetra.dalnevia.progress.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;

import javax.inject.Provider;

@DaggerGenerated()
public final class ProgressModuleUseCaseImpl_Factory implements Factory<ProgressModuleUseCaseImpl> {
  public Provider<ActivityDetailsRepository> repositoryProvider;

  @Override
  public ProgressModuleUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static ProgressModuleUseCaseImpl newInstance(ActivityDetailsRepository repository) {
    return new ProgressModuleUseCaseImpl(repository);
  }
}
