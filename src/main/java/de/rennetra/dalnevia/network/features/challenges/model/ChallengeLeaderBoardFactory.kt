/*
 * Chooses the leaderboard converter for a challenge type: achievements get AchievementLeaderBoard,
 * and collective and competitive challenges share ChallengeLeaderBoard.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.challenge.model.ChallengeType
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface

class ChallengeLeaderBoardFactory(
    private val resourceManagerInterface: ResourceManagerInterface,
    private val commonUtilsInterface: CommonUtilsInterface
){
    fun build(challengeType: ChallengeType): ChallengeLeaderBoardInterface {
        // The when has no else branch, so a new ChallengeType must be handled here before the code
        // compiles. Each call returns a new instance.
        return when (challengeType) {
            ChallengeType.ACHIEVEMENT -> {
                AchievementLeaderBoard(resourceManagerInterface, commonUtilsInterface)
            }
            ChallengeType.COLLECTIVE,
            ChallengeType.COMPETITIVE ->  ChallengeLeaderBoard(resourceManagerInterface, commonUtilsInterface)
        }
    }
}
