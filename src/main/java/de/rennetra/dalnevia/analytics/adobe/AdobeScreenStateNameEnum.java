/*
 * Maps each screen or state to a fixed lowercase string that callers read through the public
 * eventName field or getEventName(). Both accessors return the same stored string. all() builds a
 * new array on every call, so a caller may change it without affecting other callers.
 */
package de.rennetra.dalnevia.analytics.adobe;

import org.jetbrains.annotations.NotNull;

public enum AdobeScreenStateNameEnum {
   LOGIN("login"),
   REGISTRATION("registration"),
   HOMEPAGE("homepage"),
   COACH("coach"),
   PROGRAMMES("programmes"),
   CHALLENGES("challenges"),
   PROGRESS("progress"),
   CYCLING("cycling"),
   STEPS("steps"),
   DISTANCE("distance"),
   ACTIVEPOINTS("activepoints"),
   RECIPE("recipe"),
   SESSION("session"),
   FAVOURITES("favourites"),
   MESSAGES("messages"),
   SETTINGS("settings"),
   ONBOARDING("onboarding"),
   HUMBIRTHYEARGENDER("hum_birthyear_gender"),
   HUMREGISTRATION("hum_registration");

   /**
    * Set once by the private constructor from the literal in each constant's declaration, so it is
    * never null.
    */
   @NotNull
   public final String eventName;

   private AdobeScreenStateNameEnum(String eventName) {
      this.eventName = eventName;
   }

   @NotNull
   public final String getEventName() {
      return this.eventName;
   }

   /**
    * Lists all 19 constants in declaration order, the same contents values() would give.
    */
   public static final AdobeScreenStateNameEnum[] all() {
      return new AdobeScreenStateNameEnum[]{LOGIN, REGISTRATION, HOMEPAGE, COACH, PROGRAMMES, CHALLENGES, PROGRESS, CYCLING, STEPS, DISTANCE, ACTIVEPOINTS, RECIPE, SESSION, FAVOURITES, MESSAGES, SETTINGS, ONBOARDING, HUMBIRTHYEARGENDER, HUMREGISTRATION};
   }
}
