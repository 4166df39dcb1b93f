/*
 * Holds milestone data with no defaults, so callers must supply every field; itemWidth alone is
 * var, and reassigning it changes equals and hashCode.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import de.rennetra.hdl.ui.theme.components.progress.properties.ActivityTypes

data class MileStoneProperties(
    val activityIntervals: List<Int>,
    val activityIntervalsTitle: String,
    val activityValue: Int,
    val rewards: String,
    val diamondDescription: String?,
    var itemWidth: Int,
    val activityType: ActivityTypes
) {
}
