/*
 * Converts a paged team-list response into presenter teams plus paging info. Each null team field
 * defaults to 0, an empty string or 0.0, and missing page data defaults to page 1 of 1.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.challenge.model.SelfServiceTeams
import de.rennetra.dalnevia.challenge.model.Team
import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.network.features.challenges.model.selfService.TeamNetworkListResult
import de.rennetra.dalnevia.network.features.model.PageResponseData

class SelfServiceTeamMap :
    NetworkToPresenterMap<TeamNetworkListResult, SelfServiceTeams> {

    /**
     * A null page gives Page(number = 1, totalPages = 1, totalElements = 0), so callers always get
     * a Page.
     */
    private fun getPage(data: PageResponseData?): Page {
        return Page(
            number = data?.number ?: 1,
            totalPages = data?.totalPages ?: 1,
            totalElements = data?.totalElements ?: 0
        )
    }

    override fun toPresenter(data: TeamNetworkListResult): SelfServiceTeams {
        val teams = data.teamDetails.map {
            Team(
                teamId = it.teamId ?: 0,
                teamTitle = it.teamTitle ?: "",
                teamImage = it.teamImage ?: "",
                score = it.score ?: 0.0,
                teamDescription = it.teamDescription ?: ""
            )
        }
        // Both branches attach the same page data. An empty mapping is returned as emptyList() and
        // not as the mapped list.
        return if (teams.isEmpty()) {
            SelfServiceTeams(emptyList(), getPage(data.page))
        } else {
            SelfServiceTeams(teams, getPage(data.page))
        }
    }
}
