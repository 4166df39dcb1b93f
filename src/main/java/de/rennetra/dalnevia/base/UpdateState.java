/*
 * Three update levels: none, optional and mandatory. all() returns them in that order.
 */
package de.rennetra.dalnevia.base;

public enum UpdateState {
   NONE,
   OPTIONAL,
   MANDATORY;

   public static final UpdateState[] all() {
      return new UpdateState[]{NONE, OPTIONAL, MANDATORY};
   }
}
