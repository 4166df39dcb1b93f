/*
 * Response record for one piece of equipment. Its private fields have no constructor or setter, so
 * they can only be set reflectively, as a JSON converter does, and any absent field stays null.
 */
package de.rennetra.dalnevia.network.features.nutrition.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class EquipmentResponseData {
   public static final int $stable = 0;
   @Nullable
   private String equipmentDescription;
   @Nullable
   private Integer equipmentId;
   @Nullable
   private String equipmentName;

   @Nullable
   public final String getEquipmentDescription() {
      return this.equipmentDescription;
   }

   @Nullable
   public final Integer getEquipmentId() {
      return this.equipmentId;
   }

   @Nullable
   public final String getEquipmentName() {
      return this.equipmentName;
   }
}
