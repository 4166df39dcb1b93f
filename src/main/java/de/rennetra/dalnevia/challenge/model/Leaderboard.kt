package de.rennetra.dalnevia.challenge.model

import de.rennetra.dalnevia.model.Page

/**
 * Class, who contains leaderboard data
 */
data class Leaderboard(
    val userData: LeaderboardUserData?,
    val leaderboard: ArrayList<LeaderboardUserData>,
    var page: Page,
    val type: LeaderboardType,
    var userInTeam: Boolean,
    var isReversed: Boolean = false,
    val teamHost: Boolean,
    val selfServicedTeam: Boolean,
    val teamId: Int,
)
