/*
 * Creates a ChallengeFactory from Koin-registered dependencies each time this provider is invoked.
 * It passes the resource manager first and common utilities second, matching the constructor's
 * parameter order.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.challenges.model.ChallengeFactory
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ChallengeFactoryProvider(val definition: ModuleDefinition) : (ParameterList) -> ChallengeFactory {
    override fun invoke(it: ParameterList): ChallengeFactory {
        val resourceManager = definition.get<ResourceManagerInterface>()
        val commonUtils = definition.get<CommonUtilsInterface>()
        return ChallengeFactory(
            resourceManager,
            commonUtils
        )
    }
}
