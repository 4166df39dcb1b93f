package de.rennetra.dalnevia.challenge.model;

import org.jetbrains.annotations.NotNull;

/**
 * represents the activity types of challenges and progress; {@link NewActivityType} is its subset
 */
public enum ActivityType {

    STEPS("steps"),
    DISTANCE("distance"),
    CYCLING_DISTANCE("cycling_distance"),
    RUNNING_DISTANCE("running_distance"),
    RUNNING_TIME("running_time"),
    WALKING("walking"),
    FLOORS_CLIMBED("floors_climbed"),
    MINDFUL("mindful"),
    EDUCATIONAL("educational"),
    EXERCISE("exercise");

    @NotNull
    private final String type;

    ActivityType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
