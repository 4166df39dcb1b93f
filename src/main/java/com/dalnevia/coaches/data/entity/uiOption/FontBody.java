/*
 * Keeps the same four typeface weights as Font, but in its own static fields, so these values and
 * Font's are set and read independently. INSTANCE exposes them through the FontBase getters and
 * setters, each reading or writing the matching static field. Assigning a public field directly
 * skips the setter but still changes what the getter returns, and every weight stays null until
 * set.
 */
package com.dalnevia.coaches.data.entity.uiOption;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FontBody extends FontBase {
   @NotNull
   public static final FontBody INSTANCE = new FontBody();
   @Nullable
   public static Typeface light;
   @Nullable
   public static Typeface regular;
   @Nullable
   public static Typeface semibold;
   @Nullable
   public static Typeface bold;

   private FontBody() {
   }

   @Override
   @Nullable
   public Typeface getLight() {
      return light;
   }

   @Override
   public void setLight(@Nullable Typeface light) {
      FontBody.light = light;
   }

   @Override
   @Nullable
   public Typeface getRegular() {
      return regular;
   }

   @Override
   public void setRegular(@Nullable Typeface regular) {
      FontBody.regular = regular;
   }

   @Override
   @Nullable
   public Typeface getSemibold() {
      return semibold;
   }

   @Override
   public void setSemibold(@Nullable Typeface semibold) {
      FontBody.semibold = semibold;
   }

   @Override
   @Nullable
   public Typeface getBold() {
      return bold;
   }

   @Override
   public void setBold(@Nullable Typeface bold) {
      FontBody.bold = bold;
   }
}
