/*
 * Pairs a nullable list of weekly histories with a nullable Page value.
 */
package de.rennetra.dalnevia.progress.model

import de.rennetra.dalnevia.model.Page

data class WeeklyProgressHistoryWithPage(
    val history: List<WeeklyProgressHistory>?,
    val page: Page?
)
