/*
 * Mutable score entry pairing an int score with nullable colour, unit and unitEnum strings. It has
 * no constructor arguments, so every field is set through its setter.
 */
package de.rennetra.dalnevia.network.features.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ScoreUnitResponseData {
    public static final int $stable = 8;

    @Nullable
    private String color;
    /**
     * Primitive int, so it starts at 0 and cannot hold null; an unset score reads the same as a
     * real score of 0.
     */
    private int score;

    @Nullable
    private String unit;

    @Nullable
    private String unitEnum;

    @Nullable
    public final String getColor() {
        return this.color;
    }

    public final int getScore() {
        return this.score;
    }

    @Nullable
    public final String getUnit() {
        return this.unit;
    }

    @Nullable
    public final String getUnitEnum() {
        return this.unitEnum;
    }

    public final void setColor(@Nullable String color) {
        this.color = color;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setUnit(@Nullable String unit) {
        this.unit = unit;
    }

    public final void setUnitEnum(@Nullable String unitEnum) {
        this.unitEnum = unitEnum;
    }
}
