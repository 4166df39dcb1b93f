/*
 * Wraps the FirebaseRemoteConfig from AppModuleLambda24 in a RemoteConfigWrapper, typed as
 * RemoteConfigInterface rather than as the Firebase class.
 */
package de.rennetra.dalnevia.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.rennetra.common.remoteconfig.RemoteConfigInterface
import de.rennetra.common.remoteconfig.RemoteConfigWrapper
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.ParameterListKt
import org.koin.dsl.context.ModuleDefinition

internal class AppModuleLambda25(private val definition: ModuleDefinition) : (ParameterList) -> RemoteConfigInterface {
  /**
   * The single request is cast to FirebaseRemoteConfig and fails with ClassCastException on any
   * other type. The ParameterList is ignored.
   */
  override fun invoke(it: ParameterList): RemoteConfigInterface {
    // dependencies are resolved from Koin's instance registry
    return RemoteConfigWrapper(definition.c().c().n(InstanceRequest("", FirebaseRemoteConfig::class, null, ParameterListKt.a())) as FirebaseRemoteConfig)
  }
}
