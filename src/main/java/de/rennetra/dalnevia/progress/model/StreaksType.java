/*
 * Three categories; MINDFULNESS and PHYSICAL also appear in ManualActivityType.
 */
package de.rennetra.dalnevia.progress.model;

public enum StreaksType {
    MINDFULNESS,
    PHYSICAL,
    EDUCATIONAL
}
