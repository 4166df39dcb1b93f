/*
 * Builds a SessionCacheViewModel from a tracker and the session cache utilities, resolving both
 * through the ModuleDefinition passed in at construction.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.sessionflow.viewmodel.SessionCacheViewModel
import de.rennetra.dalnevia.utils.SessionCacheUtilsInterface

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition

internal class SessionCacheViewModelFactory(private val moduleDefinition: ModuleDefinition) : Function1<ParameterList, SessionCacheViewModel> {
    /**
     * The tracker is requested first, then SessionCacheUtilsInterface, matching the constructor's
     * parameter order. Each result is cast to the interface that parameter expects, and a mismatch
     * throws ClassCastException at call time.
     */
    override fun invoke(it: ParameterList): de.rennetra.dalnevia.sessionflow.viewmodel.SessionCacheViewModel =
        de.rennetra.dalnevia.sessionflow.viewmodel.SessionCacheViewModel(
            moduleDefinition.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, a())) as de.rennetra.dalnevia.analytics.TrackerManagerInterface,
            moduleDefinition.c().c().n(InstanceRequest("", SessionCacheUtilsInterface::class, null, a())) as de.rennetra.dalnevia.utils.SessionCacheUtilsInterface
        )
}
