package de.rennetra.dalnevia.challenge.model;

/**
 * represents different states of collective challenge
 */
public enum CollectiveChallengeStatus {

    /**
     * not yet started
     */
    NOT_YET_STARTED,

    /**
     * started and goal not met yet
     */
    STARTED_GOAL_NOT_MET,

    /**
     * started and goal met
     */
    STARTED_GOAL_MET,

    /**
     * ended
     */
    ENDED,

    /**
     * revealed and goal not met
     */
    REVEALED_GOAL_NOT_MET,

    /**
     * revealed and goal met
     */
    REVEALED_GOAL_MET

}
