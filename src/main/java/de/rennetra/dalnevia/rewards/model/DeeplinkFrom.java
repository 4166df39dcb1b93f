package de.rennetra.dalnevia.rewards.model;

/**
 * Where a deep link came from: none, or rewards.
 */
public enum DeeplinkFrom {
    NONE,
    REWARDS
}
