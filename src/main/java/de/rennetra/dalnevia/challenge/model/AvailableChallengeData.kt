/*
 * Holds an optional placeholder image together with the available group challenges.
 */
package de.rennetra.dalnevia.challenge.model

data class AvailableChallengeData(
    val placeholderImage: String?,
    val availableChallenges: List<GroupChallenge>
)
