/*
 * Dagger factory that builds the tracker manager from a BI tracker factory through CommonModule.
 */
package de.rennetra.dalnevia.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.analytics.BITrackerFactoryInterface;
import de.rennetra.dalnevia.analytics.TrackerManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class CommonModule_ProvideTrackerManagerFactory implements Factory<TrackerManagerInterface> {
  public Provider<BITrackerFactoryInterface> trackerFactoryProvider;

  @Override
  public TrackerManagerInterface get() {
    // trackerFactoryProvider is read on every get() and must be assigned first; this class keeps
    // no manager.
    return provideTrackerManager(trackerFactoryProvider.get());
  }

  public static TrackerManagerInterface provideTrackerManager(
      BITrackerFactoryInterface trackerFactory) {
    // checkNotNullFromProvides turns a null from the module into an exception.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideTrackerManager(trackerFactory));
  }
}
