/*
 * Three social media types, each carrying a lower-case string returned by getValue.
 */
package de.rennetra.dalnevia.profile.model;

import org.jetbrains.annotations.NotNull;

public enum SocialMediaType {
    Facebook("facebook"),
    Google("google"),
    Email("email");

    private final String value;

    SocialMediaType(@NotNull String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

}
