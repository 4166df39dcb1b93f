package de.rennetra.discover.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.discover.lib.domain.repositories.DiscoverRepository;
import de.rennetra.discover.lib.domain.usecases.GetDiscoverTabDataUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesGetDiscoverTabDataUseCaseFactory implements Factory<GetDiscoverTabDataUseCase> {
  public Provider<DiscoverRepository> repositoryProvider;

  @Override
  public GetDiscoverTabDataUseCase get() {
    // The repository is resolved on each get() and handed to the module provider.
    return providesGetDiscoverTabDataUseCase(repositoryProvider.get());
  }

  public static GetDiscoverTabDataUseCase providesGetDiscoverTabDataUseCase(
      DiscoverRepository repository) {
    // checkNotNullFromProvides wraps the module result, so a non-null use case is expected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetDiscoverTabDataUseCase(repository));
  }
}
