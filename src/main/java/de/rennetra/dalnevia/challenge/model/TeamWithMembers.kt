/*
 * Pairs one TeamDetails value with the list of its TeamMember entries.
 */
package de.rennetra.dalnevia.challenge.model

data class TeamWithMembers(
    val teamDetails: TeamDetails,
    val teamMembers: List<TeamMember>
)
