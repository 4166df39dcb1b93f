/*
 * Builds a team-with-members view from a leaderboard response. myData becomes the team's details
 * and the leaderboard items become its members. A missing field becomes 0, an empty string or
 * false, and the numeric values are formatted with formatTwoDecimalsFloat before they are turned
 * into strings.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.challenge.model.TeamDetails
import de.rennetra.dalnevia.challenge.model.TeamMember
import de.rennetra.dalnevia.challenge.model.TeamWithMembers
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.network.features.challenges.model.LeaderBoardItemResponseData
import de.rennetra.dalnevia.network.features.challenges.model.LeaderboardResponseData
import de.rennetra.dalnevia.network.features.challenges.model.MyDataResponseData
import de.rennetra.dalnevia.utils.formatTwoDecimalsFloat
import de.rennetra.dalnevia.utils.intOrMinusOne

class SelfServiceTeamDetailsMap :
    NetworkToPresenterMap<LeaderboardResponseData, TeamWithMembers> {

    /**
     * A null list gives an empty member list. A null totalValue or dailyValue makes let return
     * null, and toString() then produces the text "null" rather than an empty string.
     */
    private fun getTeamMembers(list: List<LeaderBoardItemResponseData>?): List<TeamMember> {
        return list?.map {
            TeamMember(
                id = it.id ?: 0,
                name = it.name ?: "",
                totalValue = it.totalValue?.let { formatTwoDecimalsFloat(it) }.toString(),
                dailyValue = it.dailyValue?.let { formatTwoDecimalsFloat(it) }.toString(),
                rank = it.rank ?: 0,
                me = it.me ?: false,
                imageURl = it.imageUrl ?: "",
            )
        } ?: emptyList()
    }

    /**
     * Missing myData gives a placeholder with team id 0 and empty strings. Present data runs its
     * id through intOrMinusOne.
     */
    private fun getTeamDetails(data: MyDataResponseData?): TeamDetails {
        if (null == data) return TeamDetails(
            teamId = 0,
            teamTitle = "",
            teamDescription = "",
            imageURL = "",
            points = ""
        )
        // Here points behaves like the member values: a null totalValue becomes the text "null".
        return TeamDetails(
            teamId = data.id.intOrMinusOne(),
            teamTitle = data.name ?: "",
            teamDescription = data.description ?: "",
            imageURL = data.imageUrl ?: "",
            points = data.totalValue?.let { formatTwoDecimalsFloat(it) }.toString(),
        )
    }

    /**
     * The details and members come from separate parts of the same response, so either part can be
     * a default while the other is filled in.
     */
    override fun toPresenter(data: LeaderboardResponseData): TeamWithMembers {
        return TeamWithMembers(
            teamDetails = getTeamDetails(data.myData),
            teamMembers = getTeamMembers(data.leaderboardItems)
        )
    }
}
