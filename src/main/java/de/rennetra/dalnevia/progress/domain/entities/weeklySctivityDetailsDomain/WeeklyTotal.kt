/*
 * Immutable summary of a week's total: a list of interval values, measure and reward labels, an
 * integer total, reward text and a title. Equality, hash and string use all six fields; the list
 * is compared and hashed element by element.
 */
package de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class WeeklyTotal(
    val activityIntervals: List<Int?>,
    val activityMeasure: String,
    val activityReward: String,
    val activityValue: Int,
    val rewardText: String,
    val title: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeeklyTotal) return false

        // Order-sensitive comparison: [1, 2] and [2, 1] are unequal, and null elements match only
        // null.
        if (activityIntervals != other.activityIntervals) return false
        if (activityMeasure != other.activityMeasure) return false
        if (activityReward != other.activityReward) return false
        if (activityValue != other.activityValue) return false
        if (rewardText != other.rewardText) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // The list hash follows the standard List rule, where null elements count as 0, so [1,
        // null] gives 31 × (31 × 1 + 1) + 0 = 992.
        var result = activityIntervals.hashCode()
        result = 31 * result + activityMeasure.hashCode()
        result = 31 * result + activityReward.hashCode()
        // The Int total is added as is, so activityValue 5 adds 5.
        result = 31 * result + activityValue
        result = 31 * result + rewardText.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "WeeklyTotal(activityIntervals=$activityIntervals, activityMeasure=$activityMeasure, activityReward=$activityReward, activityValue=$activityValue, rewardText=$rewardText, title=$title)"
    }
}
