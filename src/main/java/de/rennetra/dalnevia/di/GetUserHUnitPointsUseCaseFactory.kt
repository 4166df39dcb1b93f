/*
 * Builds a GetUserHUnitPointsUseCase from the Koin module it holds, fetching a rewards interactor
 * and a progress interactor from that module on every call. Being a function of ParameterList, an
 * instance can serve directly as a Koin definition body.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.features.rewards.RewardsInteractorInterface
import de.rennetra.dalnevia.rewards.GetUserHUnitPointsUseCase
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class GetUserHUnitPointsUseCaseFactory(private val module: ModuleDefinition) :
    (ParameterList) -> GetUserHUnitPointsUseCase {
    override fun invoke(parameterList: ParameterList): GetUserHUnitPointsUseCase =
        GetUserHUnitPointsUseCase(
            rewardsInteractor = module.get<RewardsInteractorInterface>(),
            progressInteractor = module.get<ProgressInteractorInterface>()
        )
}
