/*
 * Provides the ChallengesRepository binding, backed by ChallengesRepositoryImpl, which combines
 * the challenge interactor, shared preferences, common utilities and the connected wearable data
 * source. Invoking the provider resolves all four from the module definition before constructing
 * the repository, so a missing registration for any of them stops creation.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.data.challenges.ChallengesRepository
import de.rennetra.dalnevia.data.challenges.ChallengesRepositoryImpl
import de.rennetra.dalnevia.network.features.challenges.ChallengeInteractorInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

class ChallengesRepositoryProvider(val definition: ModuleDefinition) :
    (ParameterList) -> ChallengesRepository {
    override fun invoke(it: ParameterList): ChallengesRepository {
        val challengeInteractorInterface = definition.get<ChallengeInteractorInterface>()
        val sharedPreferenceManager = definition.get<SharedPreferenceManager>()
        val commonUtilsInterface = definition.get<CommonUtilsInterface>()
        val connectedWearableDataSource = definition.get<ConnectedWearableDataSource>()
        // The arguments are positional, so their order here must match the
        // ChallengesRepositoryImpl constructor.
        return ChallengesRepositoryImpl(
            challengeInteractorInterface,
            sharedPreferenceManager,
            commonUtilsInterface,
            connectedWearableDataSource
        )
    }
}
