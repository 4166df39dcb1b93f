/*
 * Holds an equipment entry's name and equipment value, both of them nullable.
 */
package de.rennetra.dalnevia.network.features.session.model

data class EquipmentResponseData(
    val name: String?,
    val equipment: String?,
)
