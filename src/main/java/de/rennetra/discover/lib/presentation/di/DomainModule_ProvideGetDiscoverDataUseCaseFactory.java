/*
 * Builds the use case that loads discover data. get() takes a repository from its provider, and
 * the static method passes it to the DomainModule object and null-checks the result.
 */
package de.rennetra.discover.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.discover.lib.domain.repositories.DiscoverRepository;
import de.rennetra.discover.lib.domain.usecases.GetDiscoverDataUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvideGetDiscoverDataUseCaseFactory implements Factory<GetDiscoverDataUseCase> {
  /**
   * This field must hold a provider before get() runs, because get() does not check it.
   */
  public Provider<DiscoverRepository> repositoryProvider;

  @Override
  public GetDiscoverDataUseCase get() {
    // The repository is resolved on each get() and handed to the module provider.
    return provideGetDiscoverDataUseCase(repositoryProvider.get());
  }

  /**
   * Callers that already hold a repository can use this directly, without a factory.
   */
  public static GetDiscoverDataUseCase provideGetDiscoverDataUseCase(
      DiscoverRepository repository) {
    // checkNotNullFromProvides wraps the module result, so a non-null use case is expected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetDiscoverDataUseCase(repository));
  }
}
