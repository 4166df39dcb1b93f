/*
 * Holds a list of progress entries between startAt and endAt strings; @Keep keeps the class
 * through code shrinking.
 */
package de.rennetra.dalnevia.progress.domain.entities

import androidx.annotation.Keep
import androidx.compose.runtime.Stable

@Keep
@Stable
data class WeeklyProgressDomain(
    val endAt: String,
    val progress: List<Progress>,
    val startAt: String
)
