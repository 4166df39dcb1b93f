/*
 * Creates a SessionFinishedViewModel from a session interactor and a tracker. Each is obtained
 * through the held ModuleDefinition with an InstanceRequest naming its interface.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionFinishedViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class SessionFinishedViewModelFactory(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, SessionFinishedViewModel> {
    /**
     * Takes the same two dependencies in the same order as ProgramFinishedViewModelFactory. The
     * interactor lookup runs first, and a wrongly typed result aborts construction with
     * ClassCastException.
     */
    override fun invoke(it: ParameterList): de.rennetra.dalnevia.sessionflow.viewmodel.SessionFinishedViewModel =
        de.rennetra.dalnevia.sessionflow.viewmodel.SessionFinishedViewModel(
            moduleDefinition.c().c().n(InstanceRequest("", SessionInteractorInterface::class, null, a())) as de.rennetra.dalnevia.network.features.session.SessionInteractorInterface,
            moduleDefinition.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, a())) as de.rennetra.dalnevia.analytics.TrackerManagerInterface
        )
}
