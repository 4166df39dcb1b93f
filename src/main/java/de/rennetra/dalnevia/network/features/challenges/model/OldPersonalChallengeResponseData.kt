/*
 * Carries one personal challenge's settings, texts and value lists; every field is nullable, so
 * readers must handle absent data.
 */
package de.rennetra.dalnevia.network.features.challenges.model

/**
 * Integer goals sit in values, while newValues holds ChallengeGoalValue entries.
 */
data class OldPersonalChallengeResponseData(
    val id: Int?,
    val activityType: String?,
    val lengthType: String?,
    val defaultValue: Int?,
    val allUsersAverage: Float?,
    val unit: String?,
    val unitValue: String?,
    val selectedValue: Int?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val imageUrl: String?,
    val values: ArrayList<Int>?,
    val newValues: ArrayList<ChallengeGoalValue>?,
    val averages: ArrayList<Float>?,
    val userData: List<Int>?
)
