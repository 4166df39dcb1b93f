/*
 * Wraps KeyModule.provide() as a Factory<String>. get() delegates to the static provide(), which
 * checks the module result for null.
 */
package de.rennetra.session.lib.presentation.yoga;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class YogaSessionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so the key set never receives
    // null.
    return Preconditions.checkNotNullFromProvides(YogaSessionViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    static {
      new YogaSessionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
