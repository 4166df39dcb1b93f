/*
 * Lists three experience level categories, each carrying a lowercase short code that getShortCode
 * returns.
 */
package de.rennetra.dalnevia.search.model;

import org.jetbrains.annotations.NotNull;

public enum ExperienceLevelType {
    ENDURANCE("endurance"),
    STRENGTH("strength"),
    WEIGHT("weight");

    @NotNull
    private final String shortCode;

    ExperienceLevelType(String shortCode) {
        this.shortCode = shortCode;
    }

    @NotNull
    public final String getShortCode() {
        return shortCode;
    }
}
