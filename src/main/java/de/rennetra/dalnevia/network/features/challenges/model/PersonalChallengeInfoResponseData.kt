/*
 * Describes one personal challenge with its joined flag, goal value and type, and current value,
 * all nullable.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class PersonalChallengeInfoResponseData(
    val id: Int?,
    val type: String?,
    val title: String?,
    val description: String?,
    val joined: Boolean?,
    val goalValue: Int?,
    val goalType: String?,
    val value: Int?
)
