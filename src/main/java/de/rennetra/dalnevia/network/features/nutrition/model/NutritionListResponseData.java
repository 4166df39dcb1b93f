/*
 * One page of recipe search results: paging data alongside the recipes on that page, both fixed at
 * construction and each possibly null.
 */
package de.rennetra.dalnevia.network.features.nutrition.model;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.network.features.model.PageResponseData;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class NutritionListResponseData {
   public static final int $stable = 8;
   @Nullable
   private final PageResponseData page;
   @Nullable
   private final ArrayList<NutritionResponseData> contentList;

   /**
    * page and contentList are independent, so a non-null page may come with a null or empty list;
    * readers should check each one separately.
    */
   public NutritionListResponseData(@Nullable PageResponseData page, @Nullable ArrayList<NutritionResponseData> contentList) {
      this.page = page;
      this.contentList = contentList;
   }

   @Nullable
   public final ArrayList<NutritionResponseData> getContentList() {
      return this.contentList;
   }

   @Nullable
   public final PageResponseData getPage() {
      return this.page;
   }
}
