/*
 * Declares the favourites beans: the existing FavouritesDataManager instance as a container
 * singleton and a new FavouritesViewModel on each request.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.favourites.FavouritesDataManager
import de.rennetra.dalnevia.favourites.viewmodel.FavouritesViewModel
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import org.koin.dsl.context.ModuleDefinition

internal object FavModule : (ModuleDefinition) -> Unit {

    override fun invoke(module: ModuleDefinition) = module.declareBeans()

    private fun ModuleDefinition.declareBeans() {
        // Koin caches whatever instance returns on first resolution and never constructs its own.
        single { FavouritesDataManager.instance }
        // FavouritesInteractorInterface must be registered by another module.
        factory { FavouritesViewModel(get<FavouritesInteractorInterface>(),get<TrackerManagerInterface>()) }
    }
}
