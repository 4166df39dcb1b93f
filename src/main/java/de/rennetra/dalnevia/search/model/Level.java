/*
 * Declares four fitness levels from BEGINNER to PRO, each paired with a LEVEL_n token that
 * getLevelToken returns.
 */
package de.rennetra.dalnevia.search.model;

import org.jetbrains.annotations.NotNull;

public enum Level {
    BEGINNER("LEVEL_1"),
    INTERMEDIATE("LEVEL_2"),
    FIT("LEVEL_3"),
    PRO("LEVEL_4");

    @NotNull
    private final String levelToken;

    Level(String levelToken) {
        this.levelToken = levelToken;
    }

    @NotNull
    public final String getLevelToken() {
        return levelToken;
    }
}
