/*
 * Two kinds of manual activity, whose names also appear in StreaksType.
 */
package de.rennetra.dalnevia.progress.model;

public enum ManualActivityType {
    MINDFULNESS,
    PHYSICAL
}
