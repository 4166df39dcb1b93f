/*
 * Provides the content-category mapper. get() delegates to the static method, which takes the
 * mapper from the DataModule object and passes it through checkNotNullFromProvides, throwing at
 * provision time if the mapper is null.
 */
package de.rennetra.discover.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.discover.lib.data.mappers.ContentCategoryDTOMapper;

@DaggerGenerated
public final class DataModule_ProvideContentCategoryMapperFactory implements Factory<ContentCategoryDTOMapper> {
  @Override
  public ContentCategoryDTOMapper get() {
    // With no inputs, every get() asks the module again, so whether one mapper is reused depends
    // on the module.
    return provideContentCategoryMapper();
  }

  public static ContentCategoryDTOMapper provideContentCategoryMapper() {
    // checkNotNullFromProvides wraps the module result, so the module method is expected to return a
    // non-null mapper for this binding.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideContentCategoryMapper());
  }

  /**
   * The holder's static block runs once, when the class is first loaded, creating one factory
   * instance.
   */
  public static final class InstanceHolder {
    // Creates the factory when the holder class is loaded.
    static {
      new DataModule_ProvideContentCategoryMapperFactory();
    }
  }
}
