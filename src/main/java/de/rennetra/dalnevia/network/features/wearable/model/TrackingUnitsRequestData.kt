/*
 * Immutable holder for one integer value with its type and action date, all dates and types kept
 * as strings.
 */
package de.rennetra.dalnevia.network.features.wearable.model

data class TrackingUnitsRequestData(
    val actionDate: String,
    val value: Int,
    val type: String
)
