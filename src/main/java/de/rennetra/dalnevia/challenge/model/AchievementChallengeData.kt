/*
 * Holds a challenge's achievement status, achieved flag, achieved days and labels, and passes its
 * id to BaseChallenge.
 */
package de.rennetra.dalnevia.challenge.model

data class AchievementChallengeData(
        val challengeID: Int,
        val challengeStatus: AchievementChallengeStatus?,
        val isAchieved: Boolean? = false,
        val achievedList: List<AchievedDay>? = null,
        val labels: Labels? = null
) : BaseChallenge(challengeID)
