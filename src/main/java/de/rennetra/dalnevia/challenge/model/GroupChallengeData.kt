/*
 * Bundles the current group challenge list with a tournament flag.
 */
package de.rennetra.dalnevia.challenge.model

data class GroupChallengeData(
        val currentChallenges: GroupChallengeList,
        val tournamentFlag: Boolean
)
