/*
 * Supplies RewardsInteractorInterface by constructing a concrete RewardsInteractor around the
 * RetrofitInstanceProvider found in the module; a new interactor is made on every call, while
 * whether the provider is shared depends on its own definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.rewards.RewardsInteractor
import de.rennetra.dalnevia.network.features.rewards.RewardsInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class RewardsInteractorFactory(private val module: ModuleDefinition) :
    (ParameterList) -> RewardsInteractorInterface {
    override fun invoke(parameterList: ParameterList): RewardsInteractorInterface =
        RewardsInteractor(
            retrofitInstanceProvider = module.get<RetrofitInstanceProvider>()
        )
}
