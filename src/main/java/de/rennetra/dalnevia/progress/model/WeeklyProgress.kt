/*
 * Pairs a nullable list of ProgressData for one week with nullable start and end strings.
 */
package de.rennetra.dalnevia.progress.model

data class WeeklyProgress(
    val progress : List<ProgressData>?,
    val startAt : String?,
    val endAt : String?
)
