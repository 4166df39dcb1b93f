/*
 * Holds a nullable type, a Float total and a range kept as text.
 */
package de.rennetra.dalnevia.network.features.rewards.model

data class TotalStepsResponse(
    val type: String?,
    val totalValue: Float?,
    val valueRange: String?
)
