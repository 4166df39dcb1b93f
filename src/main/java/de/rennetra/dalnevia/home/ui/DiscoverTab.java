/*
 * Three discover tabs, each pairing a position index from 0 to 2 with a string identifier; allTabs
 * returns a new array ordered by index.
 */
package de.rennetra.dalnevia.home.ui;

import org.jetbrains.annotations.NotNull;

public enum DiscoverTab {
    /**
     * COACH's identifier is "discover", not its constant name.
     */
    COACH(0, "discover"),
    PROGRAMME(1, "programmes"),
    LIBRARY(2, "library");

    public final int index;

    @NotNull
    public final String identifier;

    @NotNull
    public final String getIdentifier() {
        return this.identifier;
    }

    public final int getIndex() {
        return this.index;
    }

    DiscoverTab(int index, String identifier) {
        this.index = index;
        this.identifier = identifier;
    }


    @NotNull
    public static final DiscoverTab[] allTabs() {
        return new DiscoverTab[]{COACH, PROGRAMME, LIBRARY};
    }
}
