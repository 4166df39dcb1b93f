/*
 * Dagger factory for SharedPreferenceManager with no dependencies; get() and the static method
 * both delegate to CommonModule.INSTANCE.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.utils.SharedPreferenceManager;

@DaggerGenerated
public final class CommonModule_ProvideSharedPreferenceManagerFactory implements Factory<SharedPreferenceManager> {
  @Override
  public SharedPreferenceManager get() {
    // Each call asks the module again, so any sharing of one manager depends on the module.
    return provideSharedPreferenceManager();
  }

  public static SharedPreferenceManager provideSharedPreferenceManager() {
    // A null result from the module throws.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideSharedPreferenceManager());
  }

  public static final class InstanceHolder {
    static {
      new CommonModule_ProvideSharedPreferenceManagerFactory();
    }
  }
}
