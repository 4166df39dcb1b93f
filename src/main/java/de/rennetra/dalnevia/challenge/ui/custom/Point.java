/*
 * Immutable pair of a float value and a nullable highlight flag, readable both as public final
 * fields and through getters.
 */
package de.rennetra.dalnevia.challenge.ui.custom;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class Point {
    public final float value;
    /**
     * Boxed Boolean gives three states: true, false, or null when no highlight is set.
     */
    @Nullable
    public final Boolean highlight;

    public final float getValue() {
        return value;
    }

    @Nullable
    public final Boolean getHighlight() {
        return highlight;
    }

    public Point(float value, @Nullable Boolean highlight) {
        super();
        this.value = value;
        this.highlight = highlight;
    }


}
