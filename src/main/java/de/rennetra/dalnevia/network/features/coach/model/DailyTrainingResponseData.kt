/*
 * Server response holding the daily training items, a daily count and page data, each of which may
 * be null.
 */
package de.rennetra.dalnevia.network.features.coach.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class DailyTrainingResponseData(
    val contentList: ArrayList<DailyTrainingItemResponseData>?,
    val dailyCount: Int?,
    val page: PageResponseData?
)
