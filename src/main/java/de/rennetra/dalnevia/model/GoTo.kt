/*
 * Maps deeplink names to navigation targets, each flagged with whether it needs authentication.
 * getEnum matches a name case-insensitively against deeplinkName and falls back to DISCOVER_TAB.
 */
package de.rennetra.dalnevia.model

/**
 * Both properties are var, so changing one alters that constant for every user in the process.
 */
enum class GoTo(var needAuth:Boolean, var deeplinkName: String) {

    DISCOVER_TAB(true, "home"),
    NUTRITION(true, "nutrition"),
    EVENTS(true, "events"),
    NEWS(true, "news"),
    ACUTE_RELIEF(true, "acuteRelief"),
    FAVOURITES(true, "favorites"),
    COACH(true, "coach"),
    LIBRARY_TAB(true, "library"),

    CHALLENGES(true, "challenges"),
    TOURNAMENTS(true, "tournaments"),
    SESSIONS(true, "sessions"),
    PROGRESS(true, "progress"),
    SCORE_WALLET(true, "scoreWallet"),
    SUBCATEGORIES(true, "subcategories"),
    PROGRAMS(true, "programs"),
    MINDFULNESS_PROGRAM(true, "mind"),
    MOVEMENT_PROGRAM(true, "move"),
    NUTRITION_PROGRAM(true, "nut"),
    SURVEY(true, "survey"),
    LOGOUT(true,"logout"),
    CONNECT_TRACKER(true, "connectTracker"),
    USER_PROFILE(true, "userProfile"),
    REWARDS(true, "rewards"),
    PROGRESS_HISTORY(true, "progressHistory"),
    VVG_VERIFICATION(true, "vvgVerification"),
    /**
     * This is the only target with needAuth set to false.
     */
    PASS_RESET(false, "pass_reset"),
    WEEKLY_PROGRESS_DETAILS(true, "weeklyProgressDetails"),
    SELF_SERVICE_TEAM_DETAILS(true, "SelfServiceTeamDetails"),
    VIDEO_COACH(true, "videoCoach"),
    BAM (true, "biologicAge"),
    MARKETPLACE(true, "marketplace"),
    REWARDS_HISTORY(true, "rewardsHistory"),
    ACCOUNT_SETTINGS(true, "accountSettings"),
    PROGRAM_CAROUSEl_LIST(true, "programCarouselList");


    companion object {
        /**
         * Example: "NEWS" yields NEWS, while null or "unknown" yields DISCOVER_TAB. If two targets
         * shared a name, the first one declared would win.
         */
        fun getEnum(value: String?): GoTo = values().firstOrNull { it.deeplinkName.equals(value, true) }
            ?: DISCOVER_TAB
    }
}
