package de.rennetra.dalnevia.challenge.model;

/**
 * Represents the challenges type
 */
public enum ChallengeType {

    /**
     * Collective challenge
     */
    COLLECTIVE,

    /**
     * Competitive challenge
     */
    COMPETITIVE,

    /**
     * Achievement challenge
     */
    ACHIEVEMENT,

}
