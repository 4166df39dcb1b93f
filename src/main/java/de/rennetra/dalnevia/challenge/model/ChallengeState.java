package de.rennetra.dalnevia.challenge.model;

import androidx.annotation.DrawableRes;

import ch.css.active365.R;

/**
 * represents different states of group challenge
 */
public enum ChallengeState {

    /**
     * not yet started
     */
    NOT_STARTED(R.drawable.icon_challenge_not_started),

    /**
     * started
     */
    STARTED(R.drawable.icon_challenge_started),

    /**
     * ended
     */
    ENDED(R.drawable.icon_challenge_ended),

    /**
     * revealed
     */
    REVEALED(R.drawable.icon_challenge_revealed);

    /**
     * icon
     */
    private final int icon;

    /**
     * Constructor
     *
     * @param icon challenge state icon id
     */
    ChallengeState(@DrawableRes final int icon) {
        // The drawable id is fixed per constant and shared by every use of that state.
        this.icon = icon;
    }

    /**
     * Returns icon
     *
     * @return icon
     */
    public final int getIcon() {
        // Returns a drawable resource id, not a loaded image; resolve it against a Context before
        // display.
        return icon;
    }

}
