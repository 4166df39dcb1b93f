/*
 * Carries a last-processed time as plain text plus a non-null list of tracking units.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class DataSourceDataResponseData(
    val lastProcessDateTime: String,
    val trackingUnits: List<TrackingUnitsResponseData>,
)
