/*
 * Builds a ChallengeActivityLabelFactory for the Koin module. Because the provider is a function
 * from ParameterList to the factory, it can stand wherever a definition lambda is expected.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.challenges.ChallengeActivityLabelFactory
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ChallengeActivityLabelFactoryProvider(val definition: ModuleDefinition) :
    (ParameterList) -> ChallengeActivityLabelFactory {
    override fun invoke(it: ParameterList): ChallengeActivityLabelFactory {
        // The resource manager must already be registered in the same module graph, or this Koin
        // lookup throws.
        val resourceManager = definition.get<ResourceManagerInterface>()
        return ChallengeActivityLabelFactory(
            resourceManager
        )
    }
}
