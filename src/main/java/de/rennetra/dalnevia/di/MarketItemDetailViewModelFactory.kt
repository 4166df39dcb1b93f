/*
 * Builds a MarketItemDetailViewModel by resolving each of its seven collaborators from the Koin
 * module definition passed to the constructor. Because it has the (ParameterList) -> view model
 * function shape, an instance can serve as a definition body, and each invocation returns a new
 * view model.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.marketplace.viewmodel.MarketItemDetailViewModel
import de.rennetra.dalnevia.network.features.marketplace.MarketPlaceInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.AppRatingInterface
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.ResourceManagerInterface
import de.rennetra.dalnevia.utils.SupportKeysInterface
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MarketItemDetailViewModelFactory(private val module: ModuleDefinition) : (ParameterList) -> MarketItemDetailViewModel {
    /**
     * The ParameterList is never read, so any values passed at injection time have no effect.
     * Every dependency comes from the container, and resolution fails if one is unregistered.
     */
    override fun invoke(it: ParameterList): MarketItemDetailViewModel {
        return MarketItemDetailViewModel(
                commonUtils = module.get<CommonUtilsInterface>(),
                userDataManager = module.get<UserDataManagerInterface>(),
                trackerManager = module.get<TrackerManagerInterface>(),
                supportKeysManager = module.get<SupportKeysInterface>(),
                resourceManager = module.get<ResourceManagerInterface>(),
                appRating = module.get<AppRatingInterface>(),
                marketPlaceInteractor = module.get<MarketPlaceInteractorInterface>()
        )
    }
}
