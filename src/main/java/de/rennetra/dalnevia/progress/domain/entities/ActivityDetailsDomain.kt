/*
 * Wraps the list of per-activity daily series, which is null when none are set.
 */
package de.rennetra.dalnevia.progress.domain.entities

import androidx.compose.runtime.Stable

@Stable
data class ActivityDetailsDomain(
    var activityDailyDetail: List<ActivityDailyDomain>? = null
)
