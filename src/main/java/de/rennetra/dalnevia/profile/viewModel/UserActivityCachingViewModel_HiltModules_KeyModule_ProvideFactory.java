/*
 * Dagger factory around KeyModule.provide: both get and the static provide return its key string,
 * after a check that throws if the module method returned null.
 */
package de.rennetra.dalnevia.profile.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class UserActivityCachingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserActivityCachingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    private static final UserActivityCachingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserActivityCachingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
