/*
 * Supplies FavouritesInteractor to Koin under the FavouritesInteractorInterface type, resolving
 * its single RetrofitInstanceProvider dependency by class through an InstanceRequest.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.favourites.FavouritesInteractor
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

/**
 * The declared return type is the interface, so the result is typed as
 * FavouritesInteractorInterface even though each invoke builds a concrete FavouritesInteractor.
 */
internal class FavouritesInteractorDefinition(private val definition: ModuleDefinition) : Function1<ParameterList, FavouritesInteractorInterface> {
    // Dependencies are resolved from the module's Koin instance registry
    override fun invoke(it: ParameterList): FavouritesInteractorInterface = FavouritesInteractor(definition.c().c().n(InstanceRequest("", RetrofitInstanceProvider::class, null, a())))
}
