/*
 * Response wrapper returned by the diet-preferences GET, holding the full list of diet options
 * with their selection flags. The list is stored as passed and may be null.
 */
package de.rennetra.dalnevia.network.features.nutrition.model;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class UserDietPreferenceList {
   public static final int $stable = 8;
   @Nullable
   private final List<UserDietPreference> contentList;

   public UserDietPreferenceList(@Nullable List<UserDietPreference> contentList) {
      this.contentList = contentList;
   }

   @Nullable
   public final List<UserDietPreference> getContentList() {
      return this.contentList;
   }
}
