/*
 * One tracked entry with string dates, an integer value and its type.
 */
package de.rennetra.dalnevia.wearable.model

data class SyncTrackingUnit(
    val createdAt : String,
    val updatedAt : String,
    val actionDate: String,
    val value : Int,
    val type : TrackingUnitType
)
