/*
 * Three size constants, declared in the order S, M, L.
 */
package de.rennetra.translator.domain.entities;

public enum Size {
   S,
   M,
   L;

   public static final Size[] allValues() {
      return new Size[]{S, M, L};
   }
}
