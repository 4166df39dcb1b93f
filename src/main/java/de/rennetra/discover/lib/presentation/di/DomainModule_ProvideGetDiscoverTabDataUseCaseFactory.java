/*
 * Builds the discover tab-data use case. get() takes a repository from its provider, and the
 * static method hands it to the DomainModule object and null-checks the result.
 */
package de.rennetra.discover.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.discover.lib.domain.repositories.DiscoverRepository;
import de.rennetra.discover.lib.domain.usecases.GetDiscoverTabDataUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvideGetDiscoverTabDataUseCaseFactory implements Factory<GetDiscoverTabDataUseCase> {
  /**
   * This field must be assigned before get() runs, because get() calls it without a check.
   */
  public Provider<DiscoverRepository> repositoryProvider;

  @Override
  public GetDiscoverTabDataUseCase get() {
    // The repository is resolved on each get() and handed to the module provider.
    return provideGetDiscoverTabDataUseCase(repositoryProvider.get());
  }

  public static GetDiscoverTabDataUseCase provideGetDiscoverTabDataUseCase(
      DiscoverRepository repository) {
    // checkNotNullFromProvides wraps the module result, so a non-null use case is expected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetDiscoverTabDataUseCase(repository));
  }
}
