package de.rennetra.dalnevia.challenge.model;

import org.jetbrains.annotations.NotNull;

/**
 * represents different activity types
 */
public enum NewActivityType {

    /**
     * steps activity
     */
    STEPS("steps"),

    /**
     * distance activity
     */
    DISTANCE("distance"),

    /**
     * cycling distance activity
     */
    CYCLING_DISTANCE("cycling_distance"),

    /**
     * mindful activity
     */
    MINDFUL("mindful"),

    /**
     * educational activity
     */
    EDUCATIONAL("educational"),

    /**
     * exercise activity
     */
    EXERCISE("exercise");

    @NotNull
    private final String type;


    /**
     * The lowercase string is the external form of the activity type; renaming it changes what is
     * matched against it.
     */
    NewActivityType(@NotNull String type) {
        this.type = type;
    }


    @NotNull
    public final String getType() {
        return type;
    }


}
