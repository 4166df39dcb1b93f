/*
 * Dagger factory for the key string: get() and provide() both return KeyModule.provide(), with
 * checkNotNullFromProvides failing if it ever yields null.
 */
package de.rennetra.rewards.lib.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TransactionHistoryViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    static {
      // The static block creates one factory instance and discards it.
      new TransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
