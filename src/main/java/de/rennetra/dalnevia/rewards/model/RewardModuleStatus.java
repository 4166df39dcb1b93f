package de.rennetra.dalnevia.rewards.model;

/**
 * Status of a reward module: active, pending, completed, or unknown.
 */
public enum RewardModuleStatus {
    ACTIVE,
    PENDING,
    COMPLETED,
    UNKNOWN
}
