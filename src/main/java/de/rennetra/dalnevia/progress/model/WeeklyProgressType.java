/*
 * Six constants; reordering them changes their ordinal() values and any mapping built on those.
 */
package de.rennetra.dalnevia.progress.model;

public enum WeeklyProgressType {
    MINDFULNESS,
    PHYSICAL,
    EDUCATIONAL,
    UNKNOWN,
    MINDFUL,
    EXERCISE
}
