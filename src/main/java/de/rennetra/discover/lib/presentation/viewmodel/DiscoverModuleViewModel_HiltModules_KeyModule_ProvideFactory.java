/*
 * Dagger factory for the view model key string. Both get() and the static provide() return
 * KeyModule.provide() through checkNotNullFromProvides, so a null result fails immediately instead
 * of entering the graph.
 */
package de.rennetra.discover.lib.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DiscoverModuleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DiscoverModuleViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    static {
      new DiscoverModuleViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
