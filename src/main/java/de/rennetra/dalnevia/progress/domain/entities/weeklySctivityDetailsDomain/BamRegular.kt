/*
 * Holds seven nullable, mutable fields, each starting as null, and builds equality, hashing and a
 * readable string from all of them. Equality compares every field pairwise, so two freshly created
 * instances are equal and stay equal until one field differs.
 */
package de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BamRegular{
    var activityMeasure: String? = null
    var activityReward: String? = null
    var activityValue: String? = null
    var comparisonText: String? = null
    var outdated: Boolean? = null
    var title: String? = null
    var subTitle: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BamRegular) return false

        if (activityMeasure != other.activityMeasure) return false
        if (activityReward != other.activityReward) return false
        if (activityValue != other.activityValue) return false
        if (comparisonText != other.comparisonText) return false
        // A nullable Boolean has three states here: null, true and false are all distinct from one
        // another.
        if (outdated != other.outdated) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an instance with every field null hashes to 0. The fields
        // are var, so a change after the object is stored as a key changes this result.
        var result = activityMeasure?.hashCode() ?: 0
        result = 31 * result + (activityReward?.hashCode() ?: 0)
        result = 31 * result + (activityValue?.hashCode() ?: 0)
        result = 31 * result + (comparisonText?.hashCode() ?: 0)
        result = 31 * result + (outdated?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BamRegular(activityMeasure=$activityMeasure, activityReward=$activityReward, activityValue=$activityValue, comparisonText=$comparisonText, outdated=$outdated, title=$title, subTitle=$subTitle)"
    }
}
