/*
 * Maps leaderboard movement to an optional drawable resource: UP and DOWN carry icons, STAY
 * carries none.
 */
package de.rennetra.dalnevia.challenge.model;

import androidx.annotation.DrawableRes;

import ch.css.active365.R;

import org.jetbrains.annotations.Nullable;

/**
 * represents different positions of group challenge on leaderboards
 */
public enum LeaderboardPositionChallenge {

    UP(R.drawable.challenge_up), DOWN(R.drawable.challenge_down), STAY(null);

    /**
     * Boxed Integer so STAY can hold null; callers of getIcon must handle a null result.
     */
    @Nullable
    private final Integer icon;


    LeaderboardPositionChallenge(@DrawableRes final Integer icon) {
        this.icon = icon;
    }

    @Nullable
    public final Integer getIcon() {
        return icon;
    }
}
