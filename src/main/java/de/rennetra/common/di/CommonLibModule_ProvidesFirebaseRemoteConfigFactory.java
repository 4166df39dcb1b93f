/*
 * Dagger factory for FirebaseRemoteConfig that needs no inputs and delegates to CommonLibModule,
 * rejecting a null result.
 */
package de.rennetra.common.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommonLibModule_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig();
  }

  public static FirebaseRemoteConfig providesFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(CommonLibModule.INSTANCE.providesFirebaseRemoteConfig());
  }

  /**
   * Initialising this holder runs its static block, which constructs one factory instance and
   * keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new CommonLibModule_ProvidesFirebaseRemoteConfigFactory();
    }
  }
}
