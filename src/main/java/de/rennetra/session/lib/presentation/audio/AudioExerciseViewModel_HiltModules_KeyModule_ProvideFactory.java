/*
 * Exposes KeyModule.provide() as a Factory<String>. get() delegates to the static provide(), which
 * wraps the module call in a non-null check.
 */
package de.rennetra.session.lib.presentation.audio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AudioExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so a null key never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(AudioExerciseViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    static {
      new AudioExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
