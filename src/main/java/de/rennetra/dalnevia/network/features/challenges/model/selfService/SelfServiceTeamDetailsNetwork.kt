/*
 * Carries one team's id, title, description, image and score, with every field nullable.
 */
package de.rennetra.dalnevia.network.features.challenges.model.selfService

data class SelfServiceTeamDetailsNetwork(
    val teamId: Int?,
    val teamTitle: String?,
    val teamDescription: String?,
    val teamImage: String?,
    val score: Double?
)
