/*
 * Named screens, each paired with the string key that getScreen returns.
 */
package de.rennetra.dalnevia.push_notification.viewmodel;

import org.jetbrains.annotations.NotNull;

public enum ScreenName {
    /**
     * Keys are not uniform in case or separators (camel case and underscores), so match them
     * exactly as written.
     */
    COACH("coach"),
    PROGRESS("progress"),
    DISCOVER("discover"),
    CHECK_OUT_SUCCESS("checkOutSuccess"),
    MESSAGES("messages"),
    REMINDER_SETUP("reminder_setup");

    @NotNull
    public final String screenName;

    ScreenName(String screenName) {
        this.screenName = screenName;
    }

    @NotNull
    public final String getScreen() {
        return screenName;
    }
}
