/*
 * Enumerates the ten icon values. allValues returns a new copy in declaration order on each call.
 */
package de.rennetra.translator.domain.entities;

public enum IconValue {
   PHYSICAL,
   TIP,
   AUDIO,
   QUIZ,
   DUMBBELL,
   LONG_VIDEO,
   FASCIA_BALL,
   HEADPHONES,
   KETTLEBELL,
   PLATE;

   public static final IconValue[] allValues() {
      return new IconValue[]{PHYSICAL, TIP, AUDIO, QUIZ, DUMBBELL, LONG_VIDEO, FASCIA_BALL, HEADPHONES, KETTLEBELL, PLATE};
   }
}
