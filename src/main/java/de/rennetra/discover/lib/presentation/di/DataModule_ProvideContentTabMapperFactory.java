/*
 * Provides the content-tab mapper by asking the DataModule object. get() simply calls the static
 * method, which callers can also use without a factory instance.
 */
package de.rennetra.discover.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.discover.lib.data.mappers.ContentTabDTOMapper;

@DaggerGenerated
public final class DataModule_ProvideContentTabMapperFactory implements Factory<ContentTabDTOMapper> {
  @Override
  public ContentTabDTOMapper get() {
    // No dependencies are resolved here, so each get() asks the module again.
    return provideContentTabMapper();
  }

  public static ContentTabDTOMapper provideContentTabMapper() {
    // checkNotNullFromProvides wraps the module result, so the module method is expected to return a
    // non-null mapper.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideContentTabMapper());
  }

  /**
   * The static block runs once, on first load of the holder class.
   */
  public static final class InstanceHolder {
    // Creates the factory when the holder class is loaded.
    static {
      new DataModule_ProvideContentTabMapperFactory();
    }
  }
}
