package de.rennetra.translator.factory;

import de.rennetra.hdl.ui.theme.components.chips.ChipProperties;
import de.rennetra.hdl.ui.theme.components.chips.ChipType;
import de.rennetra.hdl.ui.theme.components.icons.IconType;
import de.rennetra.translator.domain.entities.Chip;
import de.rennetra.translator.domain.entities.ChipModelType;
import de.rennetra.translator.domain.entities.IconValue;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class ComposableHelperKt {
   @Nullable
   public static final List<ChipProperties> toChipProperties(@Nullable List<Chip> chips) {
      if (chips == null) {
         return null;
      } else {
         ArrayList<ChipProperties> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(chips, 10));

         for (Chip chip : chips) {
            // A null element in chips throws NullPointerException here.
            String value = chip.getValue();
            ChipModelType chipModelType = chip.getChipModelType();
            // Chips without a model type fall back to "EXERCISE".
            String typeName = "EXERCISE";
            if (chipModelType != null) {
               typeName = chipModelType.name();
            }

            // Throws IllegalArgumentException if ChipType has no constant of this name, and this
            // includes the "EXERCISE" fallback.
            ChipType chipType = ChipType.valueOf(typeName);
            destination.add(new ChipProperties(value, chipType, false, 4, null));
         }

         return destination;
      }
   }

   @Nullable
   public static final List<IconType> toIconTypes(@Nullable List<? extends IconValue> iconValues) {
      if (iconValues == null) {
         return null;
      } else {
         ArrayList<IconType> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iconValues, 10));

         for (IconValue iconValue : iconValues) {
            // Missing icon values fall back to "AUDIO".
            String typeName = "AUDIO";
            if (iconValue != null) {
               typeName = iconValue.name();
            }

            // Throws IllegalArgumentException when IconType has no constant of this name.
            destination.add(IconType.valueOf(typeName));
         }

         return destination;
      }
   }
}
