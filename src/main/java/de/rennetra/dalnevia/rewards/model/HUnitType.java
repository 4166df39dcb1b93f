package de.rennetra.dalnevia.rewards.model;

import org.jetbrains.annotations.NotNull;

/**
 * Reward unit types, each holding the name getUnitName returns; these names differ from the
 * constant names.
 */
public enum HUnitType {
    CSSCOIN("activePoints"),
    DIAMOND("Diamonds"),
    UNKNOWN("unknown");

    @NotNull
    private final String unitName;

    HUnitType(String unitName) {
        this.unitName = unitName;
    }

    @NotNull
    public final String getUnitName() {
        return this.unitName;
    }
}
