/*
 * Builds GetBAMUseCaseImpl for Dagger, resolving one repository and passing it through newInstance
 * to the constructor, so each get() call makes a new instance.
 */
package de.rennetra.dalnevia.progress.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.progress.domain.repository.ActivityDetailsRepository;

import javax.inject.Provider;

@DaggerGenerated()
public final class GetBAMUseCaseImpl_Factory implements Factory<GetBAMUseCaseImpl> {
  /**
   * The dependency is ActivityDetailsRepository, not BAMRepository, even though both expose BAM
   * data.
   */
  public Provider<ActivityDetailsRepository> repositoryProvider;

  @Override
  public GetBAMUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetBAMUseCaseImpl newInstance(ActivityDetailsRepository repository) {
    return new GetBAMUseCaseImpl(repository);
  }
}
