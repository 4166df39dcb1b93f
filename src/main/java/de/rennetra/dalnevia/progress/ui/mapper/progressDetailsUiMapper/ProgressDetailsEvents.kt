/*
 * Events the progress details screen can send: step to the next or previous period from a date and
 * week type, jump to a date, load the activity highlight, or share.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper

import de.rennetra.dalnevia.progress.data.model.WeeklyProgressTimeWeekType

sealed class ProgressDetailsEvents {

    data class Next(
        val date: String,
        val weekType: WeeklyProgressTimeWeekType
    ) : ProgressDetailsEvents()

    data class Previous(
        val date: String,
        val weekType: WeeklyProgressTimeWeekType
    ) : ProgressDetailsEvents()

    data class Current(
        val date: String,
    ) : ProgressDetailsEvents()

    object GetActivityHighlight:ProgressDetailsEvents()

    object OnSharingButtonClicked: ProgressDetailsEvents()

}
