/*
 * Holds one collective challenge's status and its progress as a target against an actual value,
 * and passes its ID up to BaseChallenge.
 */
package de.rennetra.dalnevia.challenge.model

/**
 * The trailing display fields default to null or false, so callers may leave them out.
 */
data class CollectiveChallengeData(
    val challengeID: Int,
    val challengeStatus: CollectiveChallengeStatus?,
    val isAchieved: Boolean?,
    val targetValue: Float?,
    val actualValue: Float?,
    val collectiveProgressTitle: String?,
    val stepsInDistance: String? = null,
    val distanceInTimeAround: String? = null,
    val collectiveChallengeLabels: CollectiveChallengeLabels? = null,
    val canShowFunFacts: Boolean = false
) : BaseChallenge(challengeID)
