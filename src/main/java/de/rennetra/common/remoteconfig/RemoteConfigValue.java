/*
 * Lists remote configuration entries, each holding the string key used to look its value up;
 * getDescription returns that key.
 */
package de.rennetra.common.remoteconfig;

import org.jetbrains.annotations.NotNull;

public enum RemoteConfigValue {
    NOTIFICATIONS_POPUP_SPOT("notifications_popup_spot"),
    SHOW_RATE_US_DRAWER("show_app_rate_drawer"),
    AUTO_LOCK("auto_lock"),
    LOGIN_ATTEMPTS_WARNING("login_attempts_warning"),
    WRONG_PIN_ATTEMPTS_COUNT("wrong_pin_attempts_count"),
    NEW_SESSION_FLOW("new_session_flow");

    @NotNull
    public final String key;

    RemoteConfigValue(@NotNull String key) {
        this.key = key;
    }

    @NotNull
    public final String getDescription() {
        return this.key;
    }

    /**
     * Returns an array containing all enum values.
     *
     * @return An array of all enum values.
     */
    public static final RemoteConfigValue[] getAll() {
        // Returns a fresh array on each call, in declaration order, so changes made by one caller
        // are not seen by others.
        return new RemoteConfigValue[] {NOTIFICATIONS_POPUP_SPOT, SHOW_RATE_US_DRAWER, AUTO_LOCK, LOGIN_ATTEMPTS_WARNING, WRONG_PIN_ATTEMPTS_COUNT, NEW_SESSION_FLOW};
    }
}
