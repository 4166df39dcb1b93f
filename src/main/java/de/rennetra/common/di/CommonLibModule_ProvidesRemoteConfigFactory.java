/*
 * Dagger factory that turns the FirebaseRemoteConfig from its provider into a
 * RemoteConfigInterface through CommonLibModule, failing if the module returns null.
 */
package de.rennetra.common.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.remoteconfig.RemoteConfigInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonLibModule_ProvidesRemoteConfigFactory implements Factory<RemoteConfigInterface> {
  /**
   * Each get call asks this provider again, so whether the config is shared depends on the
   * provider.
   */
  public Provider<FirebaseRemoteConfig> remoteConfigProvider;

  @Override
  public RemoteConfigInterface get() {
    return providesRemoteConfig(remoteConfigProvider.get());
  }

  public static RemoteConfigInterface providesRemoteConfig(FirebaseRemoteConfig remoteConfig) {
    return Preconditions.checkNotNullFromProvides(CommonLibModule.INSTANCE.providesRemoteConfig(remoteConfig));
  }
}
