/*
 * Holds three mutable text fields that start as empty strings, and compares, hashes and prints
 * instances by those field values rather than by identity, so two fresh instances are equal.
 */
package de.rennetra.dalnevia.progress.domain.entities.weeklySctivityDetailsDomain

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class BamEmpty{
    var activityValue: String = ""
    var subTitle: String = ""
    var title: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BamEmpty) return false

        if (activityValue != other.activityValue) return false
        if (subTitle != other.subTitle) return false
        if (title != other.title) return false

        return true
    }

    /**
     * Mixes the field hashes with multiplier 31 in the order equals checks them; the fields are
     * var, so changing one after the object is used as a set element or map key changes its hash.
     */
    override fun hashCode(): Int {
        var result = activityValue.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "BamEmpty(activityValue=$activityValue, subTitle=$subTitle, title=$title)"
    }
}
