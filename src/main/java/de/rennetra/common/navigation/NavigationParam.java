/*
 * Enumerates navigation parameter keys, pairing each constant with the literal string it stands
 * for. Callers read that string through the public field or getValue, and getAll lists the
 * constants in declaration order.
 */
package de.rennetra.common.navigation;

import org.jetbrains.annotations.NotNull;

public enum NavigationParam {
    ID_PARAM("id"),
    CONTENT_TYPE_PARAM("contentType"),
    SHOW_FINISH_PROGRAM_EARLY_PARAM("finishProgramEarly"),
    TYPE_PARAM("type"),
    URL_PARAM("url"),
    CURRENT_SESSION_PARAM("currentSession"),
    SESSION_ID_PARAM("sessionID"),
    ABSOLUT_URL_PARAM("absoluteUrl"),
    GO_TO_PARAM("goTo"),
    ACTION_PARAM("action"),
    LINK("link"),
    IS_FROM_TEASER("IsFromTeaser");

    /**
     * Set once by the constructor and never null, so the key string of a constant cannot change
     * after the enum is loaded.
     */
    @NotNull
    public final String value;

    NavigationParam(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

    /**
     * Returns an array containing all enum values.
     *
     * @return An array of all enum values.
     */
    public static final NavigationParam[] getAll() {
        // Builds a new array on each call in declaration order, so a caller may change it without
        // affecting other callers.
        return new NavigationParam[] {ID_PARAM, CONTENT_TYPE_PARAM, SHOW_FINISH_PROGRAM_EARLY_PARAM, TYPE_PARAM, URL_PARAM, CURRENT_SESSION_PARAM, SESSION_ID_PARAM, ABSOLUT_URL_PARAM, GO_TO_PARAM, ACTION_PARAM, LINK, IS_FROM_TEASER};
    }
}
