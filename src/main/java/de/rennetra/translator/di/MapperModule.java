/*
 * Supplies the two DTO mappers to the Hilt singleton component. Because of @Singleton, each mapper
 * is built once per component and then shared by every injection site. The private constructor
 * blocks other instances.
 */
package de.rennetra.translator.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import de.rennetra.translator.data.mappers.ContentCategoryDTOMapper;
import de.rennetra.translator.data.mappers.ContentUnitDTOMapper;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({SingletonComponent.class})
public final class MapperModule {
   @NotNull
   public static final MapperModule instance;

   private MapperModule() {
   }

   @Provides
   @Singleton
   @NotNull
   public final ContentCategoryDTOMapper provideContentCategoryDTOMapper() {
      return new ContentCategoryDTOMapper();
   }

   @Provides
   @Singleton
   @NotNull
   public final ContentUnitDTOMapper provideContentUnitDTOMapper() {
      return new ContentUnitDTOMapper();
   }

   static {
      // The static initializer sets instance when the class loads, so the field is never seen
      // unset.
      MapperModule module = new MapperModule();
      instance = module;
   }
}
