/*
 * Maps a group challenge response to a competitive challenge model, keeping only the response id.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.challenge.model.BaseChallenge
import de.rennetra.dalnevia.challenge.model.CompetitiveChallengeData
import de.rennetra.dalnevia.utils.ResourceManagerInterface

internal class CompetitiveChallenge(val resourceManagerInterface: ResourceManagerInterface) :
        ChallengesInterface {
    /**
     * No labels, values or status are copied here; isGoalAchieved and onRevealed remain available
     * from the interface defaults.
     */
    override fun convertToChallenge(data: GroupChallengeResponseData): BaseChallenge {
        return CompetitiveChallengeData(challengeID = data.id)
    }
}
