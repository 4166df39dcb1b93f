/*
 * Three opt-in options, each constructed with a key string equal to its own name.
 */
package de.rennetra.dalnevia.profile.model;

public enum UserOptions {
    USER_PROFILE_OPT_IN("USER_PROFILE_OPT_IN"),
    COOKIE_TRACKING_OPT_IN("COOKIE_TRACKING_OPT_IN"),
    CRASH_TRACKING_OPT_IN("CRASH_TRACKING_OPT_IN");

    UserOptions(String key) {
    }
}
