/*
 * One leaderboard response: paging info, myData, item rows, team flags and team id, every field
 * nullable, the list included.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.network.features.model.PageResponseData

data class LeaderboardResponseData(
    val page: PageResponseData?,
    val type: String?,
    val userInTeam: Boolean?,
    val myData: MyDataResponseData?,
    val leaderboardItems: List<LeaderBoardItemResponseData>?,
    val teamHost: Boolean?,
    val selfServicedTeam: Boolean?,
    val teamId: Int?
)
