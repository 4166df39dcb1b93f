/*
 * Builds the discover repository from a service and a mapper. get() resolves both from the
 * provider fields, and the static method passes them to the DataModule object and null-checks its
 * result.
 */
package de.rennetra.discover.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.discover.lib.data.api.DiscoverService;
import de.rennetra.discover.lib.data.mappers.DiscoverDTOMapper;
import de.rennetra.discover.lib.domain.repositories.DiscoverRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class DataModule_ProvideDiscoverRepositoryFactory implements Factory<DiscoverRepository> {
  /**
   * Set both providers before calling get(), because get() throws if either one is unset.
   */
  public Provider<DiscoverService> discoverServiceProvider;

  public Provider<DiscoverDTOMapper> discoverDTOMapperProvider;

  @Override
  public DiscoverRepository get() {
    // Resolves the service and mapper on each call; scoping, if any, is decided by the providers
    // and the component, not here.
    return provideDiscoverRepository(discoverServiceProvider.get(), discoverDTOMapperProvider.get());
  }

  /**
   * The static form lets code that already holds a service and a mapper build the repository
   * directly.
   */
  public static DiscoverRepository provideDiscoverRepository(DiscoverService discoverService,
      DiscoverDTOMapper discoverDTOMapper) {
    // checkNotNullFromProvides wraps the result, so the module method is expected to return a non-null
    // repository.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDiscoverRepository(discoverService, discoverDTOMapper));
  }
}
