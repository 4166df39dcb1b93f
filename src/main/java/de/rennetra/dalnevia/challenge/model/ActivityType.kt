/*
 * The four distance kinds share the km unit, while mindful, educational and exercise challenges
 * count points.
 */
package de.rennetra.dalnevia.challenge.model

import ch.css.active365.R

/**
 * The activity a challenge counts, by the backend's type name (upper-cased), with the string
 * resource of the unit its values are shown in.
 */
enum class ActivityType(val measurementNameResource: Int?) {
    /**
     * measurementNameResource is nullable although every entry sets it, so readers must still
     * handle null.
     */
    STEPS(R.string.unit_steps),
    DISTANCE(R.string.unit_km),
    WALKING(R.string.unit_km),
    RUNNING_DISTANCE(R.string.unit_km),
    RUNNING_TIME(R.string.unit_min),
    CYCLING_DISTANCE(R.string.unit_km),
    FLOORS_CLIMBED(R.string.unit_floors),
    MINDFUL(R.string.unit_points),
    EDUCATIONAL(R.string.unit_points),
    EXERCISE(R.string.unit_points)
}
