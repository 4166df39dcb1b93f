/*
 * Immutable value pairing a title and measure label with a double activityValue. It builds
 * equality, hashing and a readable string from all three fields, so instances with the same title,
 * measure and value are interchangeable as keys.
 */
package de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class DailyAverage(
    val activityMeasure: String,
    val activityValue: Double,
    val title: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyAverage) return false

        if (activityMeasure != other.activityMeasure) return false
        if (activityValue != other.activityValue) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = activityMeasure.hashCode()
        // The double's own hash is mixed in between the two string hashes, matching the order of
        // the checks in equals.
        result = 31 * result + activityValue.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "DailyAverage(activityMeasure=$activityMeasure, activityValue=$activityValue, title=$title)"
    }
}
