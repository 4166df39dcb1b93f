/*
 * Holds three required strings: an activity value, a title and a subtitle.
 */
package de.rennetra.dalnevia.progress.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class BamEmpty(
    val activityValue: String,
    val subTitle: String,
    val title: String
)
