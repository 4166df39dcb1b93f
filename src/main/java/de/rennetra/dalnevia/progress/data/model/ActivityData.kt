/*
 * One day's activity entry; its date, day label and value may each be absent.
 */
package de.rennetra.dalnevia.progress.data.model

data class ActivityData(
    val activityDate: String?,
    val activityDay: String?,
    val activityValue: Double?
)
