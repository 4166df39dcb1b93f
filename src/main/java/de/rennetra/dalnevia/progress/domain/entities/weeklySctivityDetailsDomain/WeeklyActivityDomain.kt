/*
 * Bundles one week's activity view: start and end dates, type, title and subtitle, plus optional
 * nested daily average, graph, weekly total and two bam objects. Equality and hashing walk every
 * field in declaration order and delegate to the nested types' own equals and hashCode. Only the
 * two dates are mutable.
 */
package de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain

import androidx.compose.runtime.internal.StabilityInferred

/**
 * subtitle has no default and comes after defaulted parameters, so a call that skips any earlier
 * argument must pass it by name, as in WeeklyActivityDomain(subtitle = null).
 */
@StabilityInferred(parameters = 0)
class WeeklyActivityDomain(
     var startDate: String? = null,
     var endDate: String? = null,
     val activityType: String? = null,
    val dailyAverage: DailyAverage? = null,
    val graphDetails: GraphDetails? = null,
    val title: String? = null,
    val weeklyTotal: WeeklyTotal? = null,
    val bamRegular: de.rennetra.dalnevia.progress.data.model.BamRegular? = null,
    val bamEmpty: de.rennetra.dalnevia.progress.data.model.BamEmpty? = null,
    val subtitle: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeeklyActivityDomain) return false

        // startDate and endDate are var, so changing them after the object is stored in a
        // hash-based collection changes both equals and hashCode.
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (activityType != other.activityType) return false
        if (dailyAverage != other.dailyAverage) return false
        if (graphDetails != other.graphDetails) return false
        if (title != other.title) return false
        if (weeklyTotal != other.weeklyTotal) return false
        // bamRegular and bamEmpty are typed from the data.model package, not as the classes of the
        // same name in this package, so these checks use those types' equals.
        if (bamRegular != other.bamRegular) return false
        if (bamEmpty != other.bamEmpty) return false
        if (subtitle != other.subtitle) return false

        return true
    }

    /**
     * Null fields contribute 0, so an instance with only subtitle set hashes to exactly
     * subtitle.hashCode(), since every earlier step is 31 times 0 plus 0.
     */
    override fun hashCode(): Int {
        var result = startDate?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (activityType?.hashCode() ?: 0)
        result = 31 * result + (dailyAverage?.hashCode() ?: 0)
        result = 31 * result + (graphDetails?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (weeklyTotal?.hashCode() ?: 0)
        result = 31 * result + (bamRegular?.hashCode() ?: 0)
        result = 31 * result + (bamEmpty?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WeeklyActivityDomain(startDate=$startDate, endDate=$endDate, activityType=$activityType, dailyAverage=$dailyAverage, graphDetails=$graphDetails, title=$title, weeklyTotal=$weeklyTotal, bamRegular=$bamRegular, bamEmpty=$bamEmpty, subtitle=$subtitle)"
    }

}
