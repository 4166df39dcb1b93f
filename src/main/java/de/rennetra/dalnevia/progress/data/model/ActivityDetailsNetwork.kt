/*
 * Wraps the list of daily details; the list itself may be null.
 */
package de.rennetra.dalnevia.progress.data.model

data class ActivityDetailsNetwork(
    val activityDailyDetail: List<ActivityDailyDetail>?
)
