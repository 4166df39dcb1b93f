/*
 * Immutable holder for a marketplace information item: a title, a description, an image address
 * and a metadata object, each set once through the constructor and read back unchanged by the
 * getters.
 */
package de.rennetra.dalnevia.network.features.marketplace.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class InformationBody {
   public static final int $stable = 0;
   @Nullable
   private final String title;
   @Nullable
   private final String description;
   @Nullable
   private final String imageUrl;
   @Nullable
   private final InformationMetadata metadata;

   /**
    * Stores each argument as given with no checks or defaults, so any of the four, or all of them,
    * may be null, and every caller of the getters must handle that.
    */
   public InformationBody(@Nullable String title, @Nullable String description, @Nullable String imageUrl, @Nullable InformationMetadata metadata) {
      this.title = title;
      this.description = description;
      this.imageUrl = imageUrl;
      this.metadata = metadata;
   }

   @Nullable
   public final String getDescription() {
      return this.description;
   }

   @Nullable
   public final String getImageUrl() {
      return this.imageUrl;
   }

   @Nullable
   public final InformationMetadata getMetadata() {
      return this.metadata;
   }

   @Nullable
   public final String getTitle() {
      return this.title;
   }
}
