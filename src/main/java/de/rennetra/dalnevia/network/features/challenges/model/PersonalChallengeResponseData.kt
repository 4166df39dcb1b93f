/*
 * Holds one personal challenge's fields, all of them nullable so any may be absent; only
 * userAverage and averages are var and can be reassigned after construction.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class PersonalChallengeResponseData(
    val id: Int?,
    val activityType: String?,
    val lengthType: String?,
    val unit: String?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val description: String?,
    val joined: Boolean?,
    val goals: List<GoalResponseData>?,
    val defaultValue: Int?,
    val selectedGoal: Int?,
    val userData: List<Float>?,
    var userAverage: Float?,
    var averages: List<Float>?,
    val allUsersAverage: Float?,
)
