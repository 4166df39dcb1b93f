/*
 * One diet option with an id, a name and a selection flag. id and name are fixed at construction,
 * while selected can be changed in place through its setter.
 */
package de.rennetra.dalnevia.network.features.nutrition.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class UserDietPreference {
   public static final int $stable = 8;
   @Nullable
   private final Integer id;
   @Nullable
   private final String name;
   @Nullable
   private Boolean selected;

   public UserDietPreference(@Nullable Integer id, @Nullable String name, @Nullable Boolean selected) {
      this.id = id;
      this.name = name;
      this.selected = selected;
   }

   @Nullable
   public final Integer getId() {
      return this.id;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final Boolean getSelected() {
      return this.selected;
   }

   /**
    * Mutates this instance, so every holder of the object sees the new value; passing null leaves
    * the flag neither true nor false.
    */
   public final void setSelected(@Nullable Boolean selected) {
      this.selected = selected;
   }
}
