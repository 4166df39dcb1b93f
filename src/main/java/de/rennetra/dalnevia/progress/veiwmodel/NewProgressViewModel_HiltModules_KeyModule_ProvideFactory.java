/*
 * Factory for the view model key string. Both get and the static provide forward to
 * KeyModule.provide, whose result is checked for null.
 */
package de.rennetra.dalnevia.progress.veiwmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NewProgressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewProgressViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    static {
      new NewProgressViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
