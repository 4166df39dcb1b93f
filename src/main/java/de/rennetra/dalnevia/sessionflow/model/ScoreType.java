/*
 * Enumerates three score categories: mindfulness, physical and educational.
 */
package de.rennetra.dalnevia.sessionflow.model;

public enum ScoreType {
    MINDFULNESS,
    PHYSICAL,
    EDUCATIONAL
}
