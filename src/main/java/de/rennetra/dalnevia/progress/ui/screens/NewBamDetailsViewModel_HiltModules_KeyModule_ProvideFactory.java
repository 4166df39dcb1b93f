package de.rennetra.dalnevia.progress.ui.screens;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A factory that hands out the Hilt key string for NewBamDetailsViewModel.
 */
@DaggerGenerated
public final class NewBamDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The key string is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(NewBamDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder class creates a factory instance.
   */
  public static final class InstanceHolder {
    // Creates a factory instance when the holder class is loaded
    static {
      new NewBamDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
