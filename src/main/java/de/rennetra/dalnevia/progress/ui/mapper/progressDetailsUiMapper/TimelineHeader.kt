/*
 * Header state for a week view: whether each arrow shows, the title, and which kind of week it is.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper

import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType

data class TimelineHeader(
    var canShowLeftArrow: Boolean,
    val title: String,
    val canShowRightArrow: Boolean,
    val weekType: WeeklyProgressTimeWeekType,
)
