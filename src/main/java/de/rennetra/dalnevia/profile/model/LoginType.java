/*
 * Five login types, each holding a value string and a registration type string, read through their
 * getters.
 */
package de.rennetra.dalnevia.profile.model;

import org.jetbrains.annotations.NotNull;

public enum LoginType {
    ANONYMOUS("anonymous", "anonymous"),
    EMAIL("email", "email"),
    /**
     * GOOGLE is the only entry whose registration type differs from its value.
     */
    GOOGLE("google", "google_id_token"),
    FACEBOOK("facebook", "facebook"),
    APPLE("apple", "apple");

    private final String value;
    private final String registrationType;

    LoginType(@NotNull String value, @NotNull String registrationType) {
        this.value = value;
        this.registrationType = registrationType;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final String getRegistrationType() {
        return this.registrationType;
    }

}
