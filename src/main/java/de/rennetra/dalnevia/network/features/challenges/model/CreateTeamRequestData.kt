/*
 * Request body for creating a team, where the image id may be absent.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class CreateTeamRequestData(
    val title: String,
    val description: String,
    val imageId: String?
)
