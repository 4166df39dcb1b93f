/*
 * Immutable value for one entry in a daily series: a day label, a float value and its display
 * text. Equality, hash and string are all built from these three fields.
 */
package de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class DailyActivityValue(
    val day: String,
    val value: Float,
    val valueText: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyActivityValue) return false

        if (day != other.day) return false
        if (value != other.value) return false
        if (valueText != other.valueText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = day.hashCode()
        // The float's own hash is mixed in with multiplier 31, in the same order equals compares
        // the fields.
        result = 31 * result + value.hashCode()
        result = 31 * result + valueText.hashCode()
        return result
    }

    override fun toString(): String {
        return "DailyActivityValue(day=$day, value=$value, valueText=$valueText)"
    }
}
