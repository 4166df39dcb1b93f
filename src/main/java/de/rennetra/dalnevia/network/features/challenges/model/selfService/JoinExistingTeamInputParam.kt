/*
 * Pairs a non-null integer team id with a string team code as one immutable value.
 */
package de.rennetra.dalnevia.network.features.challenges.model.selfService

data class JoinExistingTeamInputParam(
    val teamId: Int,
    val teamCode: String
)
