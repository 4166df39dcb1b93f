/*
 * Defines two connector constants, each bound to a fixed lowercase string that the constructor
 * stores and getDescription returns unchanged.
 */
package de.rennetra.dalnevia.wearable.model;

import org.jetbrains.annotations.NotNull;

public enum Connector {
    GARLEREX("garlerex"),
    DALNEVIA("dalnevia");

    @NotNull
    private final String description;

    Connector(String description) {
        this.description = description;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }
}
