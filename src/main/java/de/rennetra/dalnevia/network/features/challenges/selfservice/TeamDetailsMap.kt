/*
 * Maps a single team's network details to the UI model. Each null field falls back to 0, an empty
 * string or 0.0, so the UI never receives nulls.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.challenge.model.SelfServiceTeamDetailsUI
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.network.features.challenges.model.selfService.SelfServiceTeamDetailsNetwork

class TeamDetailsMap :
    NetworkToPresenterMap<SelfServiceTeamDetailsNetwork, SelfServiceTeamDetailsUI> {
    override fun toPresenter(data: SelfServiceTeamDetailsNetwork): SelfServiceTeamDetailsUI {
        return SelfServiceTeamDetailsUI(
            tamID = data.teamId ?: 0,
            title = data.teamTitle ?: "",
            description = data.teamDescription ?: "",
            imageURL = data.teamImage ?: "",
            score = data.score ?: 0.0,
        )
    }
}
