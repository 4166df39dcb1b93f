/*
 * Follows the same pattern for ContentUnitDTOMapper: no dependencies, a call to
 * MapperModule.instance on every get(), and a null check that throws if the module returns null.
 */
package de.rennetra.translator.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.translator.data.mappers.ContentUnitDTOMapper;

@DaggerGenerated
public final class MapperModule_ProvideContentUnitDTOMapperFactory implements Factory<ContentUnitDTOMapper> {
   /**
    * Nothing is stored, so each repeated get() call reaches the module method.
    */
   @Override
   public ContentUnitDTOMapper get() {
      return provideContentUnitDTOMapper();
   }

   public static ContentUnitDTOMapper provideContentUnitDTOMapper() {
      return Preconditions.checkNotNullFromProvides(MapperModule.instance.provideContentUnitDTOMapper());
   }

   public static final class InstanceHolder {
      // The instance is created on class load but not kept.
      static {
         new MapperModule_ProvideContentUnitDTOMapperFactory();
      }
   }
}
