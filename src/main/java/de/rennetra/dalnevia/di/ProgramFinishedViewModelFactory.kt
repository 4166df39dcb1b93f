/*
 * Constructs a ProgramFinishedViewModel from two dependencies. Each one comes from the same
 * chained lookup on the held ModuleDefinition, using an InstanceRequest that names the wanted
 * interface type.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.viewmodel.ProgramFinishedViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class ProgramFinishedViewModelFactory(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, ProgramFinishedViewModel> {
    /**
     * Arguments are evaluated left to right, so the SessionInteractorInterface lookup runs before
     * the TrackerManagerInterface one. Each result is cast to its interface, and a wrong type
     * throws ClassCastException before the view model exists.
     */
    override fun invoke(it: ParameterList): de.rennetra.dalnevia.sessionflow.viewmodel.ProgramFinishedViewModel =
        de.rennetra.dalnevia.sessionflow.viewmodel.ProgramFinishedViewModel(
            moduleDefinition.c().c().n(InstanceRequest("", SessionInteractorInterface::class, null, a())) as de.rennetra.dalnevia.network.features.session.SessionInteractorInterface,
            moduleDefinition.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, a())) as de.rennetra.dalnevia.analytics.TrackerManagerInterface
        )
}
