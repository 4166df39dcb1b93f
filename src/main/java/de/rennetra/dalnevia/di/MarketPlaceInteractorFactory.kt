/*
 * Creates a new MarketPlaceInteractor on each call, backed by the RetrofitInstanceProvider
 * resolved from the held module definition. Injection parameters are ignored.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractor
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MarketPlaceInteractorFactory(private val module: ModuleDefinition) : (ParameterList) -> MarketPlaceInteractorInterface {
    override fun invoke(it: ParameterList): MarketPlaceInteractorInterface {
        // Callers see only MarketPlaceInteractorInterface, which is the type the marketplace view
        // models request.
        return MarketPlaceInteractor(
                module.get<RetrofitInstanceProvider>()
        )
    }
}
