package de.rennetra.dalnevia.rewards.model;

/**
 * Kinds of reward components, plus an UNKNOWN value.
 */
public enum ComponentType {
    ONE_TIME_ACTIVITIES,
    RECURRING_ACTIVITIES,
    PHOTO_UPLOAD,
    WEEKLY_PROGRESS,
    DOCUMENT_UPLOAD,
    RECURRING_MODULES,
    UNKNOWN
}
