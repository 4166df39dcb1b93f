/*
 * Builds the RefreshTokenInterceptor that AppModuleLambda17 requests by its concrete class. invoke
 * issues four class-keyed InstanceRequests through the captured ModuleDefinition, one per
 * constructor parameter, and passes the cast results by position.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.BITrackerInterface
import de.rennetra.dalnevia.network.utils.InterceptorHelperInterface
import de.rennetra.dalnevia.network.utils.RefreshTokenInterceptor
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda15(private val definition: ModuleDefinition) : (ParameterList) -> RefreshTokenInterceptor {
  /**
   * The order is InterceptorHelperInterface, SharedPreferenceManager, UserDataManagerInterface,
   * BITrackerInterface, matching the constructor. The ParameterList is unused, and a wrongly typed
   * result from any request fails with ClassCastException before construction.
   */
  override fun invoke(it: ParameterList): RefreshTokenInterceptor {
    // dependencies are resolved from Koin's instance registry
    return RefreshTokenInterceptor(definition.c().c().n(InstanceRequest("", InterceptorHelperInterface::class, null, ParameterListKt.a())) as InterceptorHelperInterface, definition.c().c().n(InstanceRequest("", SharedPreferenceManager::class, null, ParameterListKt.a())) as SharedPreferenceManager, definition.c().c().n(InstanceRequest("", UserDataManagerInterface::class, null, ParameterListKt.a())) as UserDataManagerInterface, definition.c().c().n(InstanceRequest("", BITrackerInterface::class, null, ParameterListKt.a())) as BITrackerInterface)
  }
}
