package de.rennetra.translator.domain.entities;

/**
 * Each name must also exist in ChipType: toChipProperties converts by name, and valueOf throws
 * otherwise.
 */
public enum ChipModelType {
   CALORIES,
   PHYSICAL,
   EDUCATIONAL,
   MINDFUL,
   REWARDS_CREDIT,
   REWARDS_DEBIT;

   public static final ChipModelType[] allValues() {
      return new ChipModelType[]{CALORIES, PHYSICAL, EDUCATIONAL, MINDFUL, REWARDS_CREDIT, REWARDS_DEBIT};
   }
}
