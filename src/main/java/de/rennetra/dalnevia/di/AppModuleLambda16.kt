/*
 * Builds the RefreshTokenAuthenticator that AppModuleLambda17 requests by concrete class, from the
 * same four dependencies the interceptor in AppModuleLambda15 uses. invoke requests each by class
 * through the captured ModuleDefinition and passes the casts by position.
 */
package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.BITrackerInterface
import de.rennetra.dalnevia.network.utils.InterceptorHelperInterface
import de.rennetra.dalnevia.network.utils.RefreshTokenAuthenticator
import de.rennetra.dalnevia.profile.UserDataManagerInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda16(private val definition: ModuleDefinition) : (ParameterList) -> RefreshTokenAuthenticator {
  /**
   * The order here differs from AppModuleLambda15: UserDataManagerInterface,
   * SharedPreferenceManager, InterceptorHelperInterface, BITrackerInterface. Arguments copied
   * between the two files would not line up. The ParameterList is ignored.
   */
  override fun invoke(it: ParameterList): RefreshTokenAuthenticator {
    // dependencies are resolved from Koin's instance registry
    return RefreshTokenAuthenticator(definition.c().c().n(InstanceRequest("", UserDataManagerInterface::class, null, ParameterListKt.a())) as UserDataManagerInterface, definition.c().c().n(InstanceRequest("", SharedPreferenceManager::class, null, ParameterListKt.a())) as SharedPreferenceManager, definition.c().c().n(InstanceRequest("", InterceptorHelperInterface::class, null, ParameterListKt.a())) as InterceptorHelperInterface, definition.c().c().n(InstanceRequest("", BITrackerInterface::class, null, ParameterListKt.a())) as BITrackerInterface)
  }
}
