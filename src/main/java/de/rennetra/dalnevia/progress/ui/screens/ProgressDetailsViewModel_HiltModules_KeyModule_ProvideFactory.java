package de.rennetra.dalnevia.progress.ui.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory that hands out the Hilt key string for ProgressDetailsViewModel.
 */
@DaggerGenerated
public final class ProgressDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The key string is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(ProgressDetailsViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    // Creates a factory instance when the holder class is loaded
    static {
      new ProgressDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
