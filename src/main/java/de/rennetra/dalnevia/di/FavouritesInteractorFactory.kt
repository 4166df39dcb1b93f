/*
 * Builds a FavouritesInteractor on each call, handing it whatever the chain on the stored
 * ModuleDefinition returns for a RetrofitInstanceProvider request, and exposes the result as
 * FavouritesInteractorInterface.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.favourites.FavouritesInteractor
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.utils.RetrofitInstanceProvider
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class FavouritesInteractorFactory(private val definition: ModuleDefinition) :
        (ParameterList) -> FavouritesInteractorInterface {

    override fun invoke(it: ParameterList): FavouritesInteractorInterface {
        // The InstanceRequest names the class and carries an empty parameter definition, so no
        // extra parameters go along with the request.
        return FavouritesInteractor(
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = RetrofitInstanceProvider::class,parameters = emptyParameterDefinition()))
        ) as FavouritesInteractorInterface
    }

}
