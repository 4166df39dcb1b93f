/*
 * Combines the activity-details, weekly-progress and BAM network models with tracker details into
 * one object. Every field is nullable, so any part may be absent.
 */
package de.rennetra.dalnevia.progress.domain.entities

import androidx.compose.runtime.Stable

import de.rennetra.dalnevia.challenge.model.TrackerDetails
import de.rennetra.dalnevia.progress.data.model.ActivityDetailsNetwork
import de.rennetra.dalnevia.progress.data.model.NewBAMMainNetwork
import de.rennetra.dalnevia.progress.data.model.WeeklyProgressNetwork

@Stable
data class ProgressOverAllDomain(
    val activityDailyDomain: ActivityDetailsNetwork?,
    val weeklyProgressDomain: WeeklyProgressNetwork?,
    val lastDate: TrackerDetails?,
    val newBamDetails: NewBAMMainNetwork?
)
