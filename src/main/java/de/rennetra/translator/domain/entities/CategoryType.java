/*
 * Enumerates the five category types, and allValues gives them in declaration order.
 */
package de.rennetra.translator.domain.entities;

public enum CategoryType {
   CAROUSEL,
   LIST,
   GRID,
   BANNER,
   SPLITEDBANNER;

   public static final CategoryType[] allValues() {
      return new CategoryType[]{CAROUSEL, LIST, GRID, BANNER, SPLITEDBANNER};
   }
}
