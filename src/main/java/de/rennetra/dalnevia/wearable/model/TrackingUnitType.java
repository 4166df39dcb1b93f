/*
 * Defines thirteen tracking unit constants, each bound to a fixed string that the constructor
 * stores and getDescription returns.
 */
package de.rennetra.dalnevia.wearable.model;

import org.jetbrains.annotations.NotNull;

public enum TrackingUnitType {
    STEPS("steps"),
    DISTANCE("distance"),
    CYCLING_DISTANCE("cycling_distance"),
    CYCLING_DURATION("cycling_duration"),
    FLOORS_CLIMBED("floors_climbed"),
    EXERCISE_TIME("exercise_time"),
    RUNNING_TIME("running_time"),
    RUNNING_DISTANCE("running_distance"),
    /**
     * This string and the next two differ from their constant names (wheelchair_distance,
     * googlefit_heart_point, active_energy_burned_cal), so code that matches a stored string must
     * compare getDescription, not name().
     */
    WHEEL_CHAIR_DISTANCE("wheelchair_distance"),
    HEART_POINTS("googlefit_heart_point"),
    CALORIES_EXPENDED("active_energy_burned_cal"),
    BASAL_ENERGY_BURNED("basal_energy_burned"),
    WEIGHT("weight");

    @NotNull
    private final String description;

    TrackingUnitType(String description) {
        this.description = description;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }
}
