/*
 * Describes one team with nullable fields, where the id is an Int and the score a Double.
 */
package de.rennetra.dalnevia.network.features.challenges.model.selfService

data class TeamNetworkResult(
    val teamId: Int?,
    val teamTitle: String?,
    val teamImage: String?,
    val score: Double?,
    val teamDescription: String?,
)
