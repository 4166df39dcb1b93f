/*
 * Names the app's tracked events, most of them steps in the coach search, booking, video call and
 * feedback flows, plus app open, rewards verification, newsletter opt-in and dynamic links. Each
 * constant carries a fixed string identifier, stored once by the private constructor and exposed
 * both as the public final eventName field and through getEventName(), which return the same
 * value. all() returns a new array holding all 35 constants in declaration order, so callers can
 * walk or sort it freely. A new event needs a constant here and an entry in all(), or it will not
 * appear when callers loop over all().
 */
package de.rennetra.dalnevia.analytics.adobe;

import org.jetbrains.annotations.NotNull;

public enum AdobeTrackerNameEnum {
   APP_OPENED("hum_app_open"),
   REWARD_VERIFICATION_CONFORMATION("hum_rewards_verification_confirmation"),
   NEWSLETTER_OPT_IN("hum_newsletter_optin"),
   DYNAMIC_LINK("hum_dynamic_link"),
   HUM_COACH_VIDEO("hum_coach_video"),
   HUM_COACH_LANGUAGE("hum_coach_language"),
   HUM_COACH_FOCUS_AREA("hum_coach_focus_area"),
   HUM_COACH_AVAILABLE_COACH("hum_coach_available_coach"),
   HUM_COACH_FOCUS_SKIP("hum_coach_focus_skip"),
   HUM_COACH_CLICK("hum_coach_click"),
   HUM_COACH_SEARCH_RESULT_BACK("hum_coach_search_result_back"),
   HUM_COACH_DETAILS_BACK("hum_coach_details_back"),
   HUM_COACH_AVAILABILITY("hum_coach_availability"),
   HUM_COACH_ADDITIONAL_NOTES("hum_coach_aditional_notes"),
   HUM_COACH_CONFIRM_CLICK("hum_coach_confirm_click"),
   HUM_COACH_BOOKING_CANCEL("hum_coach_booking_cancel"),
   HUM_COACH_BOOKING_FINISH("hum_coach_booking_finish"),
   HUM_COACH_SEARCH("hum_coach_search"),
   HUM_COACH_BACK("hum_coach_back"),
   HUM_COACH_CANCEL_CONFIRMATION("hum_coach_cancel_confirmation"),
   HUM_COACH_JOIN_NOW("hum_coach_join_now"),
   HUM_COACH_APPOINTMENT_BACK("hum_coach_appointment_back"),
   HUM_COACH_CAMERA_ON("hum_coach_camera_on"),
   HUM_COACH_CAMERA_OFF("hum_coach_camera_off"),
   HUM_COACH_AUDIO_ON("hum_coach_audio_on"),
   HUM_COACH_AUDIO_OFF("hum_coach_audio_off"),
   HUM_COACH_EXP_RATE("hum_coach_exp_rate"),
   HUM_COACH_EXP_REJOIN("hum_coach_exp_rejoin"),
   HUM_COACH_EXP_RATE_VALUE("hum_coach_exp_rate_value"),
   HUM_COACH_EXP_RATE_NEXT("hum_coach_exp_rate_next"),
   HUM_COACH_QUALITY_RATE("hum_coach_quality_rate"),
   HUM_COACH_QUALITY_RATE_VALUE("hum_coach_quality_rate_value"),
   HUM_COACH_QUALITY_RATE_NEXT("hum_coach_quality_rate_next"),
   HUM_COACH_FEEDBACK_FINISH("hum_coach_feedback_finish"),
   HUM_COACH_TRY_AGAIN("hum_coach_tryagain");

   /**
    * Holds the literal given in the constant's declaration, never null.
    */
   @NotNull
   public final String eventName;

   private AdobeTrackerNameEnum(String eventName) {
      this.eventName = eventName;
   }

   @NotNull
   public final String getEventName() {
      return this.eventName;
   }

   /**
    * Builds a fresh array on each call, in the same order as the declarations.
    */
   public static final AdobeTrackerNameEnum[] all() {
      return new AdobeTrackerNameEnum[]{APP_OPENED, REWARD_VERIFICATION_CONFORMATION, NEWSLETTER_OPT_IN, DYNAMIC_LINK, HUM_COACH_VIDEO, HUM_COACH_LANGUAGE, HUM_COACH_FOCUS_AREA, HUM_COACH_AVAILABLE_COACH, HUM_COACH_FOCUS_SKIP, HUM_COACH_CLICK, HUM_COACH_SEARCH_RESULT_BACK, HUM_COACH_DETAILS_BACK, HUM_COACH_AVAILABILITY, HUM_COACH_ADDITIONAL_NOTES, HUM_COACH_CONFIRM_CLICK, HUM_COACH_BOOKING_CANCEL, HUM_COACH_BOOKING_FINISH, HUM_COACH_SEARCH, HUM_COACH_BACK, HUM_COACH_CANCEL_CONFIRMATION, HUM_COACH_JOIN_NOW, HUM_COACH_APPOINTMENT_BACK, HUM_COACH_CAMERA_ON, HUM_COACH_CAMERA_OFF, HUM_COACH_AUDIO_ON, HUM_COACH_AUDIO_OFF, HUM_COACH_EXP_RATE, HUM_COACH_EXP_REJOIN, HUM_COACH_EXP_RATE_VALUE, HUM_COACH_EXP_RATE_NEXT, HUM_COACH_QUALITY_RATE, HUM_COACH_QUALITY_RATE_VALUE, HUM_COACH_QUALITY_RATE_NEXT, HUM_COACH_FEEDBACK_FINISH, HUM_COACH_TRY_AGAIN};
   }
}
