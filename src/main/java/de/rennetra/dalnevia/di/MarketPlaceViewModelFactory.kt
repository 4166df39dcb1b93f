/*
 * Produces a new MarketPlaceViewModel per call from the marketplace interactor and the tracker
 * resolved from the held module definition, ignoring any injection parameters.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.marketplace.viewmodel.MarketPlaceViewModel
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractorInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MarketPlaceViewModelFactory(private val module: ModuleDefinition): (ParameterList) -> MarketPlaceViewModel {
    override fun invoke(it: ParameterList): MarketPlaceViewModel {
        return MarketPlaceViewModel(
                marketPlaceInteractor = module.get<MarketPlaceInteractorInterface>(),
                trackerManager = module.get<TrackerManagerInterface>()
        )
    }
}
