package de.rennetra.dalnevia.challenge.model

/**
 * team data object, holds data of team details(team id, title, description, image & points)
 */
data class TeamDetails(
        val teamId: Int,
        val teamTitle: String,
        val teamDescription: String,
        val imageURL: String,
        val points: String)
