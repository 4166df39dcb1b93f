/*
 * Wraps a single nullable endDate string, kept unparsed, so its format is whatever the caller
 * passes; ProgressCourseCards holds it next to the course state.
 */
package de.rennetra.dalnevia.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class LockDurationDetails {
    public static final int $stable = 0;
    @Nullable
    private final String endDate;

    public LockDurationDetails(@Nullable String endDate) {
        this.endDate = endDate;
    }

    @Nullable
    public final String getEndDate() {
        return this.endDate;
    }
}
