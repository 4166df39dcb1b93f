package de.rennetra.dalnevia.challenge.model;

/**
 * represents different states of achievement challenge
 */
public enum AchievementChallengeStatus {
    /**
     * not yet started
     */
    NOT_YET_STARTED,

    /**
     * started
     */
    STARTED,

    /**
     * ended
     */
    ENDED,

    /**
     * revealed
     */
    REVEALED
}
