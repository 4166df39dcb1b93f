/*
 * Turns the team-creation response into a presenter result that copies only the server-assigned
 * team id from the response.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedNetworkResult
import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedResult
import de.rennetra.dalnevia.network.NetworkToPresenterMap

class SelfServiceTeamCrateMap : NetworkToPresenterMap<SelfServiceTeamCreatedNetworkResult,
        SelfServiceTeamCreatedResult> {
    /**
     * isCreated is always true no matter what the response holds, so this mapper itself never
     * reports a failure.
     */
    override fun toPresenter(data: SelfServiceTeamCreatedNetworkResult):
            SelfServiceTeamCreatedResult {
        // The created team has no image yet; imageURL is empty here.
        return SelfServiceTeamCreatedResult(
            isCreated = true, teamId = data.teamId, imageURL = ""
        )
    }
}
