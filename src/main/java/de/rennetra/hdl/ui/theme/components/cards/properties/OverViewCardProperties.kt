/*
 * Describes an overview card whose required title, total, totalUnitType and insight are strings,
 * optionally nesting MileStoneProperties and TimeRangeProperties.
 */
package de.rennetra.hdl.ui.theme.components.cards.properties

import de.rennetra.hdl.ui.theme.components.progress.TimeRangeProperties

/**
 * descriptionTextType is nullable but defaults to NORMAL, so it is null only when passed
 * explicitly.
 */
data class OverViewCardProperties(
    val title: String,
    val subtitle: String? = null,
    val total: String,
    val totalUnitType: String,
    val insight: String,
    val mileStoneProperties: MileStoneProperties? = null,
    val insightImageURL: String? = null,
    val timeRangeProperties: TimeRangeProperties? = null,
    val descriptionTextType: DescriptionTextType? = DescriptionTextType.NORMAL,
    val rewards: String? = null,
    val insightImageID: Int? = null

)
