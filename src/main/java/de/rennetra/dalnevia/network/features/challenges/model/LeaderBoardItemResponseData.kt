/*
 * One leaderboard row; every field is nullable, so readers must handle missing values.
 */
package de.rennetra.dalnevia.network.features.challenges.model

data class LeaderBoardItemResponseData(
    val id: Int?,
    val dailyValue: Float?,
    val imageUrl: String?,
    val me: Boolean?,
    val name: String?,
    val rank: Int?,
    val totalValue: Float?,
    val description: String?,
)
