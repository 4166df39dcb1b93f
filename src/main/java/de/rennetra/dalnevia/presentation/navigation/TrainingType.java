/*
 * Two training kinds; getAll returns them through values().
 */
package de.rennetra.dalnevia.presentation.navigation;

public enum TrainingType {
    COURSE,
    PROGRAM
    ;

    public static final TrainingType[] getAll() {
        return values();
    }
}
