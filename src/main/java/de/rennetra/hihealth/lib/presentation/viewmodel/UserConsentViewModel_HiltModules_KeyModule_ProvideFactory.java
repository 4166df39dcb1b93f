package de.rennetra.hihealth.lib.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key string contributed to the Hilt view model key set. It holds no state, so
 * every call returns the same constant.
 */
@DaggerGenerated
public final class UserConsentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The module's value goes through Preconditions.checkNotNullFromProvides before being handed out, so the set only
    // receives what that call returns.
    return Preconditions.checkNotNullFromProvides(UserConsentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder runs the static block, which creates one factory instance.
   */
  public static final class InstanceHolder {
    static {
      new UserConsentViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
