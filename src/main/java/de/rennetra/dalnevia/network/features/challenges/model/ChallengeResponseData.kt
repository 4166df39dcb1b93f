/*
 * Holds a challenges response with personal activities, available group challenges and a
 * placeholder image, each of them nullable.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class ChallengeResponseData(
    val personalActivities: List<PersonalChallengeInfoResponseData>?,
    val placeholderImage: String?,
    val availableChallenges: List<GroupChallengeResponseData>?
)
