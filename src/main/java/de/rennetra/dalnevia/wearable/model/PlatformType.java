/*
 * Defines three platform constants, each bound to a fixed lowercase string that the constructor
 * stores and getDescription returns unchanged.
 */
package de.rennetra.dalnevia.wearable.model;

import org.jetbrains.annotations.NotNull;

public enum PlatformType {
    ALL("all"),
    ANDROID("android"),
    IOS("ios");

    @NotNull
    private final String description;

    PlatformType(String description) {
        this.description = description;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }
}
