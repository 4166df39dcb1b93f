/*
 * Maps each analytics constant to the exact string recorded for it, so callers pass a constant
 * rather than typing the literal. Each constant stores its string in the final field eventName
 * when the enum initializes, and getEventName returns that same field unchanged. Most constants
 * are event names, but a few hold parameter keys or capitalized words such as user_id, companyId
 * and Status. getAllEvents returns every constant of both kinds in declaration order. The strings
 * are not unique, because several constants carry an identical value, so mapping a string back to
 * one constant cannot be one-to-one.
 */
package de.rennetra.dalnevia.analytics;

import org.jetbrains.annotations.NotNull;

/**
 * Constant names mix CamelCase and UPPER_SNAKE_CASE, and their strings mix snake_case, camelCase
 * and all-caps forms. Nothing here normalizes them, so the literal in parentheses, not the
 * constant's name, is exactly what getEventName returns.
 */
public enum FirebaseEventNameEnum {

    /**
     * user_id and userId are two separate constants because they are different strings, and
     * neither is derived from the other. Code that reads or writes this key must pick the spelling
     * that matches the other side.
     */
    UserIdParameterKey("user_id"),
    UserIdParameterKeyWithoutUnderscore("userId"),
    CompanyIdParameterKey("companyId"),
    /**
     * These two values, and app_open further down, carry no hum_ prefix, unlike most strings in
     * this enum. Any matching on the hum_ prefix would leave them out.
     */
    NetworkError("network_error"),
    UndeliverableException("undeliverable_exception"),

    /**
     * Word order in a constant name does not predict its string. For example, AddProgramClicked
     * maps to hum_click_add_program while ProgramAdded maps to hum_add_program.
     */
    NotificationOpen("hum_notification_open"),
    NewsClicked("hum_news_clicked"),
    EventClicked("hum_event_clicked"),
    EventParticipation("hum_event_participation"),

    /**
     * SessionClicked, SessionClick and HumSessionClicked all hold hum_session_clicked. Whichever
     * of the three a caller uses, the recorded name is identical, and the string alone cannot tell
     * which constant produced it.
     */
    SessionClicked("hum_session_clicked"),
    AddProgramClicked("hum_click_add_program"),
    DiscoverProgramTeaserClicked("hum_add_program_discover"),
    SessionGoalClicked("hum_session_goal_clicked"),
    QualitrainPortalClicked("hum_qualitrain_portal_clicked"),
    TeaserClicked("hum_teaser"),
    HumProgramClick("hum_program_click"),
    HumProgramStart("hum_program_start"),
    RecipeMore("hum_recipe_more"),
    NewsMore("hum_news_more"),
    AddProgramBeforeReminder("hum_add_program_before_reminder"),

    TopNavigationBarClicked("hum_bar_nav"),
    /**
     * Same string as SessionClicked above. The constants differ in name and ordinal, but
     * getEventName returns equal values for both.
     */
    SessionClick("hum_session_clicked"),

    MessagesIconClicked("hum_messages_icon_clicked"),
    MessageClicked("hum_message_clicked"),
    MessageLinkClicked("hum_message_link_clicked"),

    RecipeClicked("hum_recipes_clicked"),
    RecipesFiltered("hum_recipes_filter"),
    RecipesSorted("hum_recipes_sortby"),

    AllergiesSelected("hum_allergies_selected"),

    RecipeFav("hum_recipe_fav"),
    RecipeShared("hum_recipe_share"),

    RecipesSearch("hum_recipes_search"),

    FavoriteClick("hum_favorite_click"),
    FavoriteFilter("hum_favorite_filter"),
    CategoryClicked("hum_program_category_clicked"),
    ProgramAdded("hum_add_program"),
    ProgramCompleted("hum_program_completed"),

    FitnessLevelSelected("hum_fitness_level_selected"),

    /**
     * app_open has no hum_ prefix, while FirstTimeAppOpen just below records hum_first_open. They
     * remain two distinct strings.
     */
    AppOpen("app_open"),
    FirstTimeAppOpen("hum_first_open"),
    SignUpUnlock("hum_signup_unlock"),
    VerifyIdFail("hum_code_fail"),
    LoginClicked("hum_signup_login_clicked"),
    SignUpHelp("hum_signup_help"),

    ContactRegisterSupport("hum_contact_reg_support"),
    GetInTouch("hum_get_touch"),

    RegisterUsername("hum_signup_username"),
    RegisterPass("hum_signup_pass"),
    RegisterSocial("hum_signup_social"),
    RegisterEmail("hum_signup_email"),
    RegisterQuestions("hum_signup_questions"),
    RegisterTerms("hum_terms"),
    SignUp("hum_signup"),

    TermsClicked("hum_terms_link_clicked"),
    DeclarationClicked("hum_declaration_link_clicked"),

    SignUpSuccess("hum_signup_success"),
    SignUpFail("hum_signup_fail"),

    Login("hum_login"),
    LoginSuccess("hum_login_success"),
    LoginFail("hum_login_fail"),
    LoginSocial("hum_login_social"),
    LoginHelp("hum_login_help"),
    ForgotPass("hum_forgot_pass"),
    SocialTryAgain("hum_social_try_again"),
    ContactLoginSupport("hum_contact_login_support"),
    RecoveryResponse("hum_recovery_response"),
    RecoveryQuestions("hum_recovery_questions"),
    PasswordReset("hum_password_reset"),
    Logout("hum_user_logged_out"),

    // Training Session
    SessionStart("hum_session_start"),
    SessionInterrupt("hum_session_interrupt"),
    SessionEndingConfirmation("hum_session_ending_confirmation"),
    SessionPause("hum_session_pause"),
    SessionResume("hum_session_resume"),
    SessionRestingView("hum_session_resting_view"),
    SessionRestingSkip("hum_session_resting_skip"),
    SessionExerciseSkipped("hum_session_exercise_skipped"),
    SessionExerciseRestarted("hum_session_exercise_restarted"),
    SessionExerciseSkippedReason("hum_session_exercise_skipped_reason"),
    SessionFinish("hum_session_finish"),
    ProgramFinish("hum_program_finish"),
    SessionUserRating("hum_session_user_rating"),

    BodyPartClicked("hum_body_part_clicked"),
    /**
     * CacheVideos and CacheFailed use camelCase strings without underscores, humDownload and
     * humDownloadProblem. Splitting on underscores or matching hum_ would therefore skip them.
     */
    CacheVideos("humDownload"),
    SessionCategoryClicked("hum_session_category"),
    CacheFailed("humDownloadProblem"),

    HumOnBoardingCompleted("hum_onboarding_completed"),
    HumOnBoardingSkipped("hum_onboarding_skipped"),
    HumOnBoardingPersonalData("hum_onboarding_personal_data"),

    /**
     * Only the constant names in this group carry the Hel prefix; the strings they record still
     * start with hum_ and are returned exactly as spelled.
     */
    HelCustomizationBegin("hum_customazation_begin"),
    HelDownloadButtonClicked("hum_downloadbutton_clicked"),
    HelConnectHelsanaClicked("hum_connecthelsana_clicked"),
    HelDeleteCoach("hum_delete_coach"),
    HelDisconnectCoach("hum_disconnect_coach"),

    /**
     * TRACKER_CONNECTED holds hum_tracker_connected, the same string as HumTrackerConnected
     * further down.
     */
    APPLE_GOOGLEFIT_TRACKER("hum_apple_googlefit_tracker"),
    FITBIT_TRACKER("hum_fitbit_tracker"),
    GARMIN_TRACKER("hum_garmin_tracker"),
    WITHINGS_TRACKER("hum_withings_tracker"),
    POLAR_TRACKER("hum_polar_tracker"),
    MISFIT_TRACKER("hum_misfit_tracker"),
    TRACKER_CONNECTED("hum_tracker_connected"),
    TRACKER_DISCONNECTED("hum_tracker_disconnected"),

    HumChangeTrackerClicked("hum_change_tracker_clicked"),
    HumTrackerMoreInfoClicked("hum_tracker_info"),
    HumTrackerContactSupport("hum_tracker_contact_support"),
    HumTrackerCheckStatus("hum_tracker_check_status"),
    HumTrackerDataUpdate("hum_tracker_data_update"),

    HumTrackerList("hum_tracker_list"),
    HumTrackerConnection("hum_tracker_connection"),
    HumEnableActivityTracker("hum_enable_activity_tracker"),
    HumTrackerConnectionPhone("hum_tracker_connection_phone"),
    HumTrackerConnectionWearable("hum_tracker_connection_wearable"),
    HumAnotherWearableClicked("hum_another_wearable_clicked"),
    HumConnectTrackerWearable("hum_connect_tracker_wearable"),
    HumDownloadGoogleFit("hum_download_googlefit"),
    HumConnectGoogleFitTracker("hum_connect_googlefit_tracker"),
    HumNextTrackerClicked("hum_next_tracker_clicked"),
    /**
     * HumConnectTrackerClicked and ClickedConnectTracker in the challenge group both hold
     * hum_connect_tracker_clicked, so events sent through either constant share one name.
     */
    HumConnectTrackerClicked("hum_connect_tracker_clicked"),
    /**
     * Repeats the string of TRACKER_CONNECTED, so swapping one constant for the other changes
     * nothing in what getEventName returns.
     */
    HumTrackerConnected("hum_tracker_connected"),
    HumTrackerConnectedConfirmation("hum_tracker_connected_confirmation"),
    HumLearnMoreFitnessWearable("hum_learn_more_fitnesswearable"),
    HumLearnMoreSmartphone("hum_learn_more_smartphone"),
    HumOpenTrackerApp("hum_open_tracker_app"),
    HumCheckTrackerStatus("hum_check_tracker_status"),
    HumLearnMoreAboutTracking("hum_learn_more_about_tracking"),
    HumTrackerDisconnectedConfirmation("hum_tracker_disconnected_confirmation"),
    HumFitnessWearableDetail("hum_fitness_wearable_detail"),
    HumGooglefitDetail("hum_googlefit_detail"),
    HumSessionProgramInfoClicked("hum_session_program_info_clicked"),
    HumProgramFinishEarly("hum_program_finish_early"),
    HumProgramClicked("hum_program_clicked"),
    HumSessionClicked("hum_session_clicked"),
    HumCourseFinishEarly("hum_course_finish_early"),


    /**
     * These three hold capitalized single words without a prefix, unlike the event strings around
     * them. getAllEvents still includes them alongside the events.
     */
    PARAM_NAME_STATUS("Status"),
    PARAM_CONNECTED("Connected"),
    PARAM_DISCONNECTED("Disconnected"),
    HumStatisticsGraphClicked("hum_statistics_graph_clicked"),
    HumStatisticsCategorySelected("hum_statistics_category_selected"),


    HumCreateTournamentsButtonPressed("hum_create_tournaments_button_pressed"),
    HumTournamentCreated("hum_create_tournaments"),
    HumTournamentCreationCancelled("hum_tournament_creation_cancelled"),
    HumInvitationLinkShareClicked("hum_invitation_link_share_clicked"),
    HumDetailPageClicked("hum_detail_page_clicked"),
    HumExpandTournamentDetailPage("hum_expand_tournament_detail_page"),
    /**
     * This string and humCreateTournamentFromInvitationScreen below are camelCase, while the rest
     * of the tournament group uses snake_case.
     */
    HumLeaveTheTournamentFromDetailPage("humLeaveTheTournamentFromDetailPage"),
    HumTournamentClicked("hum_tournament_clicked"),
    HumTournamentSeeAll("hum_tournament_see_all"),
    HumCancelTournamentsInvitation("hum_cancel_tournaments_invitation"),
    /**
     * This string is 40 characters long: 4 for hum_, 7 for accept_, 11 each for tournament_ and
     * invitation_, and 7 for clicked. hum_clicked_exit_challenge_detail_screen is also 40.
     */
    HumAcceptTournamentInvitationClicked("hum_accept_tournament_invitation_clicked"),
    HumCreateTournamentFromInvitationScreen("humCreateTournamentFromInvitationScreen"),

    /**
     * The Java names in this group start with Clicked, but many of their strings drop that word.
     * For example, ClickedLeaveChallengeDetail maps to hum_leave_challenge and
     * ClickedFullLeaderBoardChallengeDetail to hum_challenge_leaderboard.
     */
    ClickedChallenge("hum_clicked_challenge"),
    ClickedAllChallenges("hum_clicked_seeall_challenge_list"),
    ClickedJoinChallengeInfo("hum_clicked_join_challenge_info_screen"),
    ClickedExitChallengeInfo("hum_clicked_exit_challenge_info_screen"),
    ClickedExitChallengeDetail("hum_clicked_exit_challenge_detail_screen"),
    ClickedLeaveChallengeDetail("hum_leave_challenge"),
    ClickedExpandChallengeDetail("hum_expand_challenge_detail_screen"),
    ClickedFullLeaderBoardChallengeDetail("hum_challenge_leaderboard"),
    ClickedGroupChallengeDetail("hum_mygroup_screen"),
    ClickedJoinTeamChallengeDetail("hum_team_join_challenge"),
    ClickedChallengeHistory("hum_challenge_history_clicked"),
    ClickedLastSyncButton("hum_last_sync_clicked"),
    /**
     * Shares hum_connect_tracker_clicked with HumConnectTrackerClicked in the tracker group.
     */
    ClickedConnectTracker("hum_connect_tracker_clicked"),
    ClickedFindYourTeam("hum_challenge_team_find_team"),
    ClickedCreateATeam("hum_challenge_team_create_team"),
    ClickedJoinExistingTeam("hum_challenge_team_join_existing"),
    ClickedJoinTeam("hum_challenge_team_join"),
    ClickedTeamDetail("hum_challenge_team_details"),
    ClickedTeamCreationConfirm("hum_challenge_team_create_team_confirm"),
    ClickedTeamToSeeAllMembers("hum_challenge_team_see_members"),
    TeamShare("hum_challenge_team_share"),
    ChangeTeamChallengePicture("hum_challenge_team_change_picture"),
    SaveTeamChallengePicture("hum_challenge_team_change_picture_save"),
    LeaveTeamChallenge("hum_challenge_team_leave"),

    /**
     * The strings here say goal where the constant names say challenge.
     * SetInitialPersonalChallenge maps to hum_set_your_step_goal and ResetPersonalChallengeGoal to
     * hum_reset_goal.
     */
    SetInitialPersonalChallenge("hum_set_your_step_goal"),
    SetPersonalChallengeGoal("hum_set_goal"),
    ClickPersonalChallengeDetails("hum_personal_goal_details_click"),
    ClickedPersonalChallengeOptions("hum_personal_goal_detail_menu_click"),
    ClickedPersonalChallengeFAQ("hum_personal_goal_FAQ"),
    ResetPersonalChallengeGoal("hum_reset_goal"),


    /**
     * The survey values are all uppercase and have no hum_ prefix.
     */
    SurveyStarted("SURVEY_MONKEY_START"),
    SurveyFinished("SURVEY_MONKEY_FINISHED"),


    /**
     * The bonus program constants sit in two runs, here and after the marketplace group. Their
     * strings share the hum_bonus_program_ prefix, and the split only affects their order in
     * getAllEvents.
     */
    BonusProgramStartAdd("hum_bonus_program_start_add"),
    BonusProgramInfo("hum_bonus_program_info"),
    BonusProgramUnlock("hum_bonus_program_unlock"),
    BonusProgramClicked("hum_bonus_program_clicked"),
    BonusProgramEnroll("hum_bonus_program_enroll"),
    BonusProgramStartOverview("hum_bonus_program_start_overview"),
    BonusProgramUnit("hum_bonus_program_unit"),
    BonusProgramSessions("hum_bonus_program_sessions"),
    // Marketplace
    MarketplaceToShop("hum_marketplace_to_shop"),
    MarketplaceItemDetail("hum_marketplace_item_detail"),
    MarketplaceItemToPurchase("hum_marketplace_item_to_purchase"),
    MarketplaceItemPurchase("hum_marketplace_item_purchase"),
    MarketplaceItemContactSupport("hum_marketplace_item_contact_support"),
    MarketplaceItemReturn("hum_marketplace_item_return"),
    MarketplacePayoutDetail("hum_marketplace_payout_detail"),
    MarketplacePayoutToPurchase("hum_marketplace_payout_to_purchase"),
    MarketplacePayoutPurchase("hum_marketplace_payout_purchase"),
    MarketplacePayoutContactSupport("hum_marketplace_payout_contact_support"),
    MarketplacePayoutIBAN("hum_marketplace_payout_iban"),
    MarketplacePayoutReturn("hum_marketplace_payout_return"),
    BonusProgramFinish("hum_bonus_program_finish"),
    BonusProgramStartComplete("hum_bonus_program_start_complete"),
    BonusProgramGetDiamond("hum_bonus_program_get_diamonds"),
    BonusProgramNameInput("hum_bonus_program_name_input"),
    BonusProgramEmailInput("hum_bonus_program_email_input"),
    BonusProgramFinishConfirmed("hum_bonus_program_finish_confirmed"),
    // New sign-up flow
    HumSignUpNew("hum_signup_new"),
    HumSignUpResendEmail("hum_signup_resend_email"),
    HumSignUpStartAgain("hum_signup_start_again"),
    HumProgressConnectTracker("hum_progress_connect_tracker"),
    HumProgressHistory("hum_progress_history"),
    HumProgressSetGoal("hum_progress_set_goal"),
    HumProgressInfo("hum_progress_info"),
    HumProgressHistoryDetail("hum_progress_history_detail"),
    HumManualLoggingSave("hum_progress_manual_logging_save"),
    HumManualLoggingLeave("hum_progress_manual_logging_leave"),
    HumManualLogging("hum_progress_manual_logging"),
    HumExerciseProgress("hum_exercize_progress"),
    HumEducationalProgress("hum_educational_progress"),
    HumMindfulProgress("hum_mindful_progress"),
    HumWalkingProgress("hum_walking_progress"),
    HumCyclingProgress("hum_cycling_progress"),
    HumRunningProgress("hum_running_progress"),
    HumWeekProgressDetails("hum_week_progress_detail"),
    HumProgressShare("hum_progress_share"),
    /**
     * HumBAM and HUM_BAM further down both hold hum_bam.
     */
    HumBAM("hum_bam"),
    HumRewards("hum_rewards"),
    HumRewardsRedeemActivePoints("hum_rewards_redeem_activepoints"),
    HumRewardsActivityClicked("hum_rewards_activity_clicked"),
    HumRewardsWeeklyProgress("hum_rewards_weekly_progress"),
    HumRewardsToProgressScreen("hum_rewards_to_progress_screen"),
    HumRewardsCta("hum_rewards_cta"),
    HumRewardsSubmitPhoto("hum_rewards_submit_photo"),
    HumRewardsRetakePhoto("hum_rewards_retake_photo"),
    HumRewardsMarketItem("hum_rewards_market_item"),
    HumRewardsMarketRedeem("hum_rewards_market_redeem"),
    HumRewardsMarketConfirm("hum_rewards_market_confirm"),
    HumRewardsMarketEnd("hum_rewards_market_end"),
    HumRewardsMarketInfo("hum_rewards_market_info"),
    HumRewardsMarketSupport("hum_rewards_market_support"),
    HumRewardsMarketIBAN("hum_rewards_market_iban"),
    REWARDS_VERIFICATION("hum_rewards_verification"),
    REWARDS_VERIFICATION_CSS_INFO("hum_rewards_verification_css_info"),
    REWARDS_VERIFICATION_SUPPORT("hum_rewards_verification_support"),
    REWARDS_VERIFICATION_CONFIRMATION("hum_rewards_verification_confirmation"),
    REWARDS_VERIFICATION_TRY_AGAIN("hum_rewards_verification_fail_try_again"),
    REWARDS_VERIFICATION_REDEEM("hum_rewards_verification_redeem"),
    NOTIFICATION_OPTION_PROMPT("hum_notification_option_prompt"),
    NOTIFICATION_OPT_IN("hum_notification_opt_in"),
    NOTIFICATION_OPT_OUT("hum_notification_opt_out"),
    NOTIFICATION_ACTIVATION("hum_notification_activation"),
    REMINDER_TOGGLE("hum_reminder_toggle"),
    REMINDER_SAVE("hum_reminder_save"),
    START_SESSION_ONBOARD("hum_start_session_onboarding"),
    START_SESSION_LATER_ONBOARD("hum_start_session_later"),

    RATE_US_ON_APP_STORE("hum_rating_on_app_store"),
    RATE_US("hum_rating_rate_us"),
    GIVE_FEED_BACK("hum_rating_give_feedback"),
    RATING_OPTION_PROMPT("hum_rating_option_prompt"),
    RATING_LOVE_IT("hum_rating_love_it"),
    RATING_NOT_SURE_IT("hum_rating_not_sure_yet"),
    RATING_NO_FEED_BACK("hum_rating_no_feedback"),
    RATING_NO_RATING("hum_rating_no_rating"),

    HUM_HAMBURGER("hum_hamburger"),

    /**
     * Same string as HumBAM above; the HUM_BAM_ constants that follow append suffixes such as
     * _info and _setup to it.
     */
    HUM_BAM("hum_bam"),
    HUM_BAM_INFO("hum_bam_info"),
    HUM_BAM_SETUP("hum_bam_setup"),
    HUM_BAM_DATA_SUBMIT("hum_bam_data_submit"),
    HUM_BAM_CONNECT_TRACKER("hum_bam_connect_tracker"),
      HUM_BAM_SETUP_COMPLETE("hum_bam_setup_complete"),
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

    /**
     * New constants go before this semicolon. Each constant's position sets its ordinal and its
     * place in the array returned by getAllEvents.
     */
    HUM_COACH_TRY_AGAIN("hum_coach_tryagain");

    @NotNull
    public final String eventName;

    /**
     * Enum constructors are implicitly private, so the only values ever stored are the literals
     * listed above, one per constant, fixed when the enum class initializes.
     */
    FirebaseEventNameEnum(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the field itself. The final modifier only stops constant-specific class bodies from
     * overriding this method, and no constant here declares one.
     */
    @NotNull
    public final String getEventName() {
        return this.eventName;
    }

    /**
     * values() yields a new array of all constants in declaration order on each call, so changing
     * the returned array does not alter the enum or later results. The array includes the
     * parameter-style constants and the repeated strings, so collecting getEventName over it gives
     * fewer distinct strings than array entries.
     */
    public static final FirebaseEventNameEnum[] getAllEvents()
    {
        return values();
    }
}
