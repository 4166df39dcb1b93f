/*
 * Action date and value of an entry; the type defaults to STEPS when omitted.
 */
package de.rennetra.dalnevia.wearable.model

data class UpdatedTrackingUnit(
    val actionDate: String,
    val value : Int,
    val type : TrackingUnitType = TrackingUnitType.STEPS
)
