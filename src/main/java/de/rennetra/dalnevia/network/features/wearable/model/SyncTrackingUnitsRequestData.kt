/*
 * Carries a non-null list of tracking units for syncing.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class SyncTrackingUnitsRequestData(
    val trackingUnits: List<TrackingUnitsRequestData>
)
