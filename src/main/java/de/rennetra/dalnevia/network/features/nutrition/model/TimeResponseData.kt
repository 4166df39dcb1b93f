/*
 * Holds a time entry as id, name, type and number, each nullable.
 */
package de.rennetra.dalnevia.network.features.nutrition.model

data class TimeResponseData(
    val id: Int?,
    val name: String?,
    val type: String?,
    val number: Int?
)
