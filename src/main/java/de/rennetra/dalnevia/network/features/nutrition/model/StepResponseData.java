/*
 * One step of an exercise's instructions, with its text, image and audio addresses and its number.
 * It can only be filled reflectively, since it has no constructor or setter.
 */
package de.rennetra.dalnevia.network.features.nutrition.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class StepResponseData {
   public static final int $stable = 0;
   @Nullable
   private String audio;
   @Nullable
   private String image;
   /**
    * stepNb is a boxed Integer and may be null, so unboxing it to int, for example when sorting,
    * throws a NullPointerException.
    */
   @Nullable
   private Integer stepNb;
   @Nullable
   private String text;

   @Nullable
   public final String getAudio() {
      return this.audio;
   }

   @Nullable
   public final String getImage() {
      return this.image;
   }

   @Nullable
   public final Integer getStepNb() {
      return this.stepNb;
   }

   @Nullable
   public final String getText() {
      return this.text;
   }
}
