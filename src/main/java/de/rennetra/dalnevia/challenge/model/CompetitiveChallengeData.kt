/*
 * Holds competitive challenge data that carries only an ID, which it passes to BaseChallenge.
 */
package de.rennetra.dalnevia.challenge.model

data class CompetitiveChallengeData(
    val challengeID: Int
) : BaseChallenge(challengeID)
