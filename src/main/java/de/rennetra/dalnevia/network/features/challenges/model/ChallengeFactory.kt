/*
 * Maps each ChallengeType to the ChallengesInterface implementation that handles it, passing the
 * resource manager to all of them and the common utils only to the achievement one.
 */
package de.rennetra.dalnevia.network.features.challenges.model

import de.rennetra.dalnevia.challenge.model.ChallengeType
import de.rennetra.dalnevia.network.features.challenges.model.challenge_type_converter.CollectiveChallenge
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface

class ChallengeFactory(private val resourceManagerInterface: ResourceManagerInterface, private val commonUtilsInterface: CommonUtilsInterface) {
    fun build(challengeType: ChallengeType): ChallengesInterface {
        // The when has no else branch, so it must cover every ChallengeType, and adding a type
        // stops compilation until a case is added here.
        return when (challengeType) {
            ChallengeType.ACHIEVEMENT -> {
                AchievementChallenge(resourceManagerInterface, commonUtilsInterface)
            }
            ChallengeType.COLLECTIVE -> {
                CollectiveChallenge(resourceManagerInterface)
            }
            ChallengeType.COMPETITIVE -> {
                CompetitiveChallenge(resourceManagerInterface)
            }
        }
    }
}
