/*
 * Builds the discover mapper from the category and tab mappers. get() pulls one of each from its
 * providers, and the static method hands them to the DataModule object and null-checks the result.
 */
package de.rennetra.discover.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.discover.lib.data.mappers.ContentCategoryDTOMapper;
import de.rennetra.discover.lib.data.mappers.ContentTabDTOMapper;
import de.rennetra.discover.lib.data.mappers.DiscoverDTOMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class DataModule_ProvideDiscoverDTOMapperFactory implements Factory<DiscoverDTOMapper> {
  /**
   * Both provider fields must be set before get() runs, because get() calls them without a null
   * check.
   */
  public Provider<ContentCategoryDTOMapper> contentCategoryDTOMapperProvider;

  public Provider<ContentTabDTOMapper> contentTabDTOMapperProvider;

  @Override
  public DiscoverDTOMapper get() {
    // Both mapper providers are resolved on every get(), so each call may receive whatever
    // instances those providers hand out.
    return provideDiscoverDTOMapper(contentCategoryDTOMapperProvider.get(), contentTabDTOMapperProvider.get());
  }

  /**
   * Callers that already hold both mappers can build a DiscoverDTOMapper here without a factory
   * instance.
   */
  public static DiscoverDTOMapper provideDiscoverDTOMapper(
      ContentCategoryDTOMapper contentCategoryDTOMapper, ContentTabDTOMapper contentTabDTOMapper) {
    // The mappers are passed to the module in the order category, then tab; checkNotNullFromProvides wraps
    // the result.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDiscoverDTOMapper(contentCategoryDTOMapper, contentTabDTOMapper));
  }
}
