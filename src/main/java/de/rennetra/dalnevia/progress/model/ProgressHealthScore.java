/*
 * Pairs a current score with a total score as primitive ints, so neither can be null. Nothing
 * keeps currentScore within 0..totalScore, and a total of 0 must be guarded before dividing.
 */
package de.rennetra.dalnevia.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ProgressHealthScore {
    public static final int $stable = 0;
    private final int currentScore;
    private final int totalScore;

    public ProgressHealthScore(int currentScore, int totalScore) {
        this.currentScore = currentScore;
        this.totalScore = totalScore;
    }

    public final int getCurrentScore() {
        return this.currentScore;
    }

    public final int getTotalScore() {
        return this.totalScore;
    }
}
