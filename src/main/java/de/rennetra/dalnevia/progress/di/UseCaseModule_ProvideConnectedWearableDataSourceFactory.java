/*
 * Dagger factory for the wearable data source: get() pulls one SharedPreferenceManager from the
 * provider and hands it to the static method, which calls UseCaseModule.INSTANCE and rejects a
 * null result.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.utils.SharedPreferenceManager;
import de.rennetra.dalnevia.wearable.utils.ConnectedWearableDataSource;

import javax.inject.Provider;

/**
 * Builds the ConnectedWearableDataSource on top of the shared preference manager from the
 * provider.
 */
@DaggerGenerated
public final class UseCaseModule_ProvideConnectedWearableDataSourceFactory implements Factory<ConnectedWearableDataSource> {
  /**
   * Unset provider makes get() throw NullPointerException.
   */
  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  @Override
  public ConnectedWearableDataSource get() {
    // Each get() asks the provider again, so whether several data sources share one manager
    // depends on that provider's binding.
    return provideConnectedWearableDataSource(sharedPreferenceManagerProvider.get());
  }

  /**
   * The data source depends only on the preference manager, so it sees whatever preferences that
   * manager holds.
   */
  public static ConnectedWearableDataSource provideConnectedWearableDataSource(
      SharedPreferenceManager sharedPreferenceManager) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideConnectedWearableDataSource(sharedPreferenceManager));
  }
}
