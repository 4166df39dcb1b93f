/*
 * Names the sleep stages with a readable label for each, exposed through the label field or
 * getStage().
 */
package com.garlerex.connector.module_gfit.data;

import org.jetbrains.annotations.NotNull;

public enum SleepStage {
   UNUSED("Unused"),
   AWAKE("Awake (during sleep)"),
   SLEEP("Sleep"),
   OUT_OF_BED("Out-of-bed"),
   LIGHT_SLEEP("Light sleep"),
   DEEP_SLEEP("Deep sleep"),
   REM_SLEEP("REM sleep");

   @NotNull
   public final String label;

   /**
    * Returns the label text, such as "Deep sleep", not the constant name.
    */
   @NotNull
   public final String getStage() {
      return this.label;
   }

   private SleepStage(String label) {
      this.label = label;
   }
}
