/*
 * Assembles a ChallengeConverter when Koin invokes this provider. It pulls common utilities, the
 * activity label factory, the challenge factory and the leaderboard factory from the module
 * definition, then passes them to the converter's constructor in that order.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.challenges.ChallengeActivityLabelFactory
import de.rennetra.dalnevia.network.features.challenges.ChallengeConverter
import de.rennetra.dalnevia.network.features.challenges.model.ChallengeFactory
import de.rennetra.dalnevia.network.features.challenges.model.ChallengeLeaderBoardFactory
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ChallengeConverterProvider(val definition: ModuleDefinition) :
    (ParameterList) -> ChallengeConverter {
    override fun invoke(it: ParameterList): ChallengeConverter {
        val commonUtils = definition.get<CommonUtilsInterface>()
        // These three factories must be registered with Koin before the converter can be built,
        // for example through the matching providers in this package.
        val activityLabelFactory = definition.get<ChallengeActivityLabelFactory>()
        val challengeFactory = definition.get<ChallengeFactory>()
        val challengeLeaderBoardFactory = definition.get<ChallengeLeaderBoardFactory>()
        return ChallengeConverter(
            commonUtils,
            activityLabelFactory,
            challengeFactory,
            challengeLeaderBoardFactory
        )
    }

}
