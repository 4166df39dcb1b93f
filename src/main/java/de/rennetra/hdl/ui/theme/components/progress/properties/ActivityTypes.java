/*
 * Nine activity categories; allTypes builds a new array in declaration order, so any constant
 * added above must also be listed there.
 */
package de.rennetra.hdl.ui.theme.components.progress.properties;

public enum ActivityTypes {
    PHYSICAL,
    MINDFULNESS,
    EXERCISE,
    EDUCATIONAL,
    MINDFUL,
    STEPS,
    CYCLING_DURATION,
    RUNNING_TIME,
    BIOLOGICAL_AGE;

    public static final ActivityTypes[] allTypes() {
        return new ActivityTypes[]{PHYSICAL, MINDFULNESS, EXERCISE, EDUCATIONAL, MINDFUL, STEPS, CYCLING_DURATION, RUNNING_TIME, BIOLOGICAL_AGE};
    }

}
