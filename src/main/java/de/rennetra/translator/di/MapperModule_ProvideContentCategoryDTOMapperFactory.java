/*
 * Supplies ContentCategoryDTOMapper for Dagger through MapperModule.instance. The factory has no
 * fields and no dependencies, so get() and the static method behave alike and cache nothing.
 */
package de.rennetra.translator.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.translator.data.mappers.ContentCategoryDTOMapper;

@DaggerGenerated
public final class MapperModule_ProvideContentCategoryDTOMapperFactory implements Factory<ContentCategoryDTOMapper> {
   @Override
   public ContentCategoryDTOMapper get() {
      return provideContentCategoryDTOMapper();
   }

   /**
    * A null mapper from the module throws here instead of entering the graph.
    */
   public static ContentCategoryDTOMapper provideContentCategoryDTOMapper() {
      return Preconditions.checkNotNullFromProvides(MapperModule.instance.provideContentCategoryDTOMapper());
   }

   public static final class InstanceHolder {
      // The instance is created on class load but not kept.
      static {
         new MapperModule_ProvideContentCategoryDTOMapperFactory();
      }
   }
}
