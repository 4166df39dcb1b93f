/*
 * Turns an image upload response into a team-created result whose team id and image URL come from
 * the response.
 */
package de.rennetra.dalnevia.network.features.challenges.selfservice

import de.rennetra.dalnevia.challenge.model.SelfServiceTeamCreatedResult
import de.rennetra.dalnevia.network.NetworkToPresenterMap
import de.rennetra.dalnevia.network.features.challenges.model.selfService.SelfServiceImageUploadNetwork

class SelfServiceImageUploadMap :
    NetworkToPresenterMap<SelfServiceImageUploadNetwork, SelfServiceTeamCreatedResult> {
    override fun toPresenter(data: SelfServiceImageUploadNetwork): SelfServiceTeamCreatedResult {
        // A missing id becomes 0 and a missing URL an empty string, and isCreated is set to true
        // whatever the response holds.
        return SelfServiceTeamCreatedResult(isCreated = true, teamId =  data.id ?: 0, imageURL = data.imageUrl ?: "")
    }
}
