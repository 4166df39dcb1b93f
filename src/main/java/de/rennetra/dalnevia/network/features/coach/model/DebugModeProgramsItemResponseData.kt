/*
 * Nullable fields of one program listed for debug mode.
 */
package de.rennetra.dalnevia.network.features.coach.model

data class DebugModeProgramsItemResponseData(
    val id: Int?,
    val shortCode: String?,
    val orderNumber: Int?,
    val title: String?
)
