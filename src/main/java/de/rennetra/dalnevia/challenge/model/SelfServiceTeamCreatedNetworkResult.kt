/*
 * Wraps only the integer teamId of a created self-service team.
 */
package de.rennetra.dalnevia.challenge.model

data class SelfServiceTeamCreatedNetworkResult(val teamId: Int)
