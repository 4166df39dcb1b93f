/*
 * Holds a list of progress history entries plus optional paging data.
 */
package de.rennetra.dalnevia.network.features.progress.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class WeeklyProgressHistoryResponse(
    val history: List<History>,
    val page: PageResponseData?
)
