/*
 * Exposes Firebase.remoteConfig, the FirebaseRemoteConfig of the default Firebase app, as the
 * binding AppModuleLambda25 requests. The default app must be initialized before the first invoke.
 */
package de.rennetra.dalnevia.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.koin.core.parameter.ParameterList

internal object AppModuleLambda24 : (ParameterList) -> FirebaseRemoteConfig {
  override fun invoke(it: ParameterList): FirebaseRemoteConfig {
    return Firebase.remoteConfig
  }
}
