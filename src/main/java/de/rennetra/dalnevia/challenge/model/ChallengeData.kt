/*
 * Bundles the available group challenges, a nullable list of personal challenges and an optional
 * placeholder image.
 */
package de.rennetra.dalnevia.challenge.model

data class ChallengeData(
    val placeholderImage: String?,
    val availableChallenges: List<GroupChallenge>,
    val personalChallenges: List<PersonalChallengeInfo>?
)
