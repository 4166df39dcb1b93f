/*
 * Wraps the list of ingredients returned by both the ingredient search and the allergy endpoints.
 * Its single field is set once through the constructor and may be null as well as empty.
 */
package de.rennetra.dalnevia.network.features.nutrition.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class IngredientListResponseData {
   public static final int $stable = 8;
   @Nullable
   private final List<IngredientResponseData> contentList;

   public IngredientListResponseData(@Nullable List<IngredientResponseData> contentList) {
      this.contentList = contentList;
   }

   @Nullable
   public final List<IngredientResponseData> getContentList() {
      return this.contentList;
   }
}
