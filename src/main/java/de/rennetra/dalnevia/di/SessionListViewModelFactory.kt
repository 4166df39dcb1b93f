/*
 * Produces a new SessionListViewModel per invoke from three collaborators: the session interactor,
 * the favourites interactor and the tracker manager. Each is requested by class through the chain
 * on the stored ModuleDefinition, with an empty parameter definition.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionListViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SessionListViewModelFactory(private val definition: ModuleDefinition) :
        (ParameterList) -> SessionListViewModel {

    override fun invoke(it: ParameterList): SessionListViewModel {
        // Requests are passed positionally, so their order must follow the SessionListViewModel
        // constructor. SessionInteractorInterface is the same type that SearchModuleDefinition
        // registers as a factory in this package.
        return SessionListViewModel(
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = SessionInteractorInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = FavouritesInteractorInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = TrackerManagerInterface::class, parameters = emptyParameterDefinition()))
        ) as SessionListViewModel
    }

}
