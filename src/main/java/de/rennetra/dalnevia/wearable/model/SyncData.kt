/*
 * Pairs a last-processed date-time string with a list of tracking units.
 */
package de.rennetra.dalnevia.wearable.model

data class SyncData(
    val lastProcessedDateTime: String,
    val trackingUnits: List<SyncTrackingUnit>
)
