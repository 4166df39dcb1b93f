package de.rennetra.dalnevia.rewards.model;

/**
 * How often something occurs: once, weekly, monthly, or unknown.
 */
public enum OccurrenceType {
    ONCE,
    WEEKLY,
    MONTHLY,
    UNKNOWN
}
