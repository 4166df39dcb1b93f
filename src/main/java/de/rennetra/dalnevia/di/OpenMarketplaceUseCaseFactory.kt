/*
 * Creates an OpenMarketplaceWhenAllInfoIsPresentUseCase on each call, fetching its
 * GetUserHUnitPointsUseCase from the module, so that use case must also be defined in the
 * container or Koin fails when this one is resolved.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.marketplace.OpenMarketplaceWhenAllInfoIsPresentUseCase
import de.rennetra.dalnevia.rewards.GetUserHUnitPointsUseCase
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class OpenMarketplaceUseCaseFactory(private val module: ModuleDefinition) :
    (ParameterList) -> OpenMarketplaceWhenAllInfoIsPresentUseCase {
    override fun invoke(parameterList: ParameterList): OpenMarketplaceWhenAllInfoIsPresentUseCase =
        OpenMarketplaceWhenAllInfoIsPresentUseCase(
            getUserHUnitPointsUseCase = module.get<GetUserHUnitPointsUseCase>()
        )
}
