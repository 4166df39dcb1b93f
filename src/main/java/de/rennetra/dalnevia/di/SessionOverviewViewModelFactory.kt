/*
 * Builds a SessionOverviewViewModel on each invoke from five collaborators, each requested by
 * class through the chain on the ModuleDefinition it was constructed with. It makes the same
 * session interactor, favourites interactor and tracker requests as the session list factory, and
 * adds the user data manager and the remote config from the common package.
 */
package de.rennetra.dalnevia.di

import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.favourites.model.FavouritesInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionOverviewViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * The definition is held for the factory's lifetime and is used again on every invoke.
 */
internal class SessionOverviewViewModelFactory(private val definition: ModuleDefinition) :
        (ParameterList) -> SessionOverviewViewModel {

    override fun invoke(it: ParameterList): SessionOverviewViewModel {
        // The five requests must stay in the constructor's parameter order. Each one uses an empty
        // parameter definition, so none of the collaborators receives call-specific arguments.
        return SessionOverviewViewModel(
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = SessionInteractorInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = FavouritesInteractorInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = TrackerManagerInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = UserDataManagerInterface::class, parameters = emptyParameterDefinition())),
                definition.c()
                        .c()
                        .n(InstanceRequest(clazz = RemoteConfigInterface::class, parameters = emptyParameterDefinition()))
        ) as SessionOverviewViewModel
    }

}
