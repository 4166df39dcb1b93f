/*
 * Registers the rewards bindings in a Koin module: an interactor, a points use case, a
 * marketplace-opening use case and two view models. Invoking the shared instance against a module
 * definition adds these definitions, and the view models then resolve their dependencies from the
 * container when they are requested.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.marketplace.OpenMarketplaceWhenAllInfoIsPresentUseCase
import de.rennetra.dalnevia.network.features.appconfig.AppConfigInteractor
import de.rennetra.dalnevia.network.features.home.DiscoverInteractor
import de.rennetra.dalnevia.network.features.progress.ProgressInteractorInterface
import de.rennetra.dalnevia.network.features.rewards.RewardsInteractorInterface
import de.rennetra.dalnevia.rewards.GetUserHUnitPointsUseCase
import de.rennetra.dalnevia.rewards.viewmodel.RewardsHistoryViewModel
import de.rennetra.dalnevia.rewards.viewmodel.RewardsViewModel
import de.rennetra.dalnevia.utils.CommonUtilsInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin Module
 * Rewards module
 */
internal class RewardsModule : (ModuleDefinition) -> Unit {

    companion object {
        val instance = RewardsModule()
    }

    override fun invoke(moduleDefinition: ModuleDefinition) {
        with(moduleDefinition) {
            val rewardsInteractorFactory =
                RewardsInteractorFactory(module = this)
            // Registered as factory, so every lookup of the interactor produces a new instance.
            factory<RewardsInteractorInterface>(definition = rewardsInteractorFactory)

            val getUserHUnitPointsUseCaseFactory = GetUserHUnitPointsUseCaseFactory(this)
            // Registered as single, so the RewardsViewModel and every other consumer share one use
            // case instance for the container's lifetime.
            single<GetUserHUnitPointsUseCase>(definition = getUserHUnitPointsUseCaseFactory)

            val openMarketplaceWhenAllInfoIsPresentUseCaseFactory =
                OpenMarketplaceUseCaseFactory(this)
            factory<OpenMarketplaceWhenAllInfoIsPresentUseCase>(
                definition = openMarketplaceWhenAllInfoIsPresentUseCaseFactory
            )

            // Eight dependencies are resolved per request. Only the rewards interactor and the
            // points use case are bound in this module, so the other six must be bound in other
            // modules, or resolution fails when the view model is requested.
            factory<RewardsViewModel> {
                RewardsViewModel(
                    get<RewardsInteractorInterface>(),
                    get<ProgressInteractorInterface>(),
                    get<TrackerManagerInterface>(),
                    get<CommonUtilsInterface>(),
                    get<ConnectedWearableDataSource>(),
                    get<SharedPreferenceManager>(),
                    get<AppConfigInteractor>(),
                    get<GetUserHUnitPointsUseCase>())
            }

            factory<RewardsHistoryViewModel> {
                RewardsHistoryViewModel(
                    get<DiscoverInteractor>()
                )
            }
        }
    }
}
