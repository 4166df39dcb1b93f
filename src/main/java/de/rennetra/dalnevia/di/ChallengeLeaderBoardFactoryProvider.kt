/*
 * Builds a ChallengeLeaderBoardFactory for Koin from the resource manager and common utilities.
 * These are the same two dependencies, in the same order, that the challenge factory provider
 * resolves.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.challenges.model.ChallengeLeaderBoardFactory
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ChallengeLeaderBoardFactoryProvider(val definition: ModuleDefinition) : (ParameterList) -> ChallengeLeaderBoardFactory {

    override fun invoke(it: ParameterList): ChallengeLeaderBoardFactory {
        val resourceManager = definition.get<ResourceManagerInterface>()
        val commonUtils = definition.get<CommonUtilsInterface>()
        return ChallengeLeaderBoardFactory(
            resourceManager,
            commonUtils)
    }
}
