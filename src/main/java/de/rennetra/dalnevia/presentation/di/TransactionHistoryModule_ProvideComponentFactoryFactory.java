/*
 * Builds a ComponentFactory by taking a tracking object and a navigation object from their
 * providers and passing them to the module's provider method. The static createComponentFactory
 * does the work, and get only gathers its arguments.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.presentation.navigation.TransactionHistoryNavigation;
import de.rennetra.rewards.lib.common.TransactionHistoryTracking;
import de.rennetra.translator.factory.ComponentFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionHistoryModule_ProvideComponentFactoryFactory implements Factory<ComponentFactory> {
  public Provider<TransactionHistoryTracking> trackingProvider;
  public Provider<TransactionHistoryNavigation> navigationProvider;
  public TransactionHistoryModule module;

  /**
   * Static, so it can be called without a factory instance; get delegates here with the module
   * field.
   */
  public static ComponentFactory createComponentFactory(TransactionHistoryModule module,
      TransactionHistoryTracking tracking, TransactionHistoryNavigation navigation) {
    // Preconditions.checkNotNullFromProvides wraps the module result; a null return from the module must not reach
    // callers.
    return Preconditions.checkNotNullFromProvides(
        module.provideComponentFactory(tracking, navigation));
  }


  @Override
  public ComponentFactory get() {
    // The module and both provider fields must be assigned before get runs. Each call asks both
    // providers again.
    return createComponentFactory(module, trackingProvider.get(), navigationProvider.get());
  }
}
