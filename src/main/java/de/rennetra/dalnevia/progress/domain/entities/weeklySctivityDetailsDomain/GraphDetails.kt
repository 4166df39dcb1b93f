/*
 * Groups the data for one chart: optional average text and value, a list of per-day entries,
 * optional maximum and minimum bounds, a measure label and a title. Equality and hashing cover
 * every field, and the list is compared element by element, which relies on each
 * DailyActivityValue's own equals and hashCode.
 */
package de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GraphDetails(
    val averageText: String?,
    val averageValue: Double?,
    val dailyActivityValues: List<DailyActivityValue?>,
    val maximumValue: Int?,
    val activityMeasure: String?,
    val minimumValue: Float?,
    val title: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphDetails) return false

        if (averageText != other.averageText) return false
        if (averageValue != other.averageValue) return false
        // List equality is element-wise and order-sensitive, so the same days in a different order
        // make two instances unequal; a null element equals only null.
        if (dailyActivityValues != other.dailyActivityValues) return false
        if (maximumValue != other.maximumValue) return false
        if (activityMeasure != other.activityMeasure) return false
        if (minimumValue != other.minimumValue) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = averageText?.hashCode() ?: 0
        result = 31 * result + (averageValue?.hashCode() ?: 0)
        result = 31 * result + dailyActivityValues.hashCode()
        // An Int hashes to itself, so a maximumValue of 100 adds 100 here, while null adds 0, the
        // same as a maximum of 0.
        result = 31 * result + (maximumValue ?: 0)
        result = 31 * result + (activityMeasure?.hashCode() ?: 0)
        result = 31 * result + (minimumValue?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GraphDetails(averageText=$averageText, averageValue=$averageValue, dailyActivityValues=$dailyActivityValues, maximumValue=$maximumValue, activityMeasure=$activityMeasure, minimumValue=$minimumValue, title=$title)"
    }
}
