/*
 * Two screen kinds, TEASER and NONE. all() returns a new array of both.
 */
package de.rennetra.dalnevia.base;

public enum ScreenType {
   TEASER,
   NONE;

   public static final ScreenType[] all() {
      return new ScreenType[]{TEASER, NONE};
   }
}
