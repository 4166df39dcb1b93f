package de.rennetra.translator.domain.entities;

/**
 * toChipProperties converts by name to ChipType, reading PHYSICAL as EXERCISE and MINDFUL as
 * MINDFULNESS.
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
