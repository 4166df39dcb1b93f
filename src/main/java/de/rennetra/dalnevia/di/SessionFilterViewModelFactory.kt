/*
 * Produces a SessionFilterViewModel whose only dependency, a SessionInteractorInterface, comes
 * from a chained lookup on the ModuleDefinition this factory holds.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionFilterViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class SessionFilterViewModelFactory(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, SessionFilterViewModel> {
    /**
     * The ParameterList is ignored. Every invocation repeats the lookup and constructs a new view
     * model, and a wrongly typed result fails the cast.
     */
    override fun invoke(it: ParameterList): de.rennetra.dalnevia.sessionflow.viewmodel.SessionFilterViewModel =
        de.rennetra.dalnevia.sessionflow.viewmodel.SessionFilterViewModel(
            moduleDefinition.c().c().n(InstanceRequest("", SessionInteractorInterface::class, null, a())) as de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
        )
}
