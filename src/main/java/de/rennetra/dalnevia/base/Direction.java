/*
 * Five directions including NONE. all() returns them in declaration order.
 */
package de.rennetra.dalnevia.base;

public enum Direction {
   LEFT,
   RIGHT,
   TOP,
   BOTTOM,
   NONE;

   public static final Direction[] all() {
      return new Direction[]{LEFT, RIGHT, TOP, BOTTOM, NONE};
   }
}
