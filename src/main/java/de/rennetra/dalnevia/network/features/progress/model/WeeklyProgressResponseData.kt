/*
 * Carries progress entries with start and end strings, and any field may be null.
 */
package de.rennetra.dalnevia.network.features.progress.model

data class WeeklyProgressResponseData(
    val progress: List<ProgressListResponse>?,
    val startAt: String?,
    val endAt: String?
)
