/*
 * Dagger factory: get() fetches a CommonUtilsInterface from its provider and passes it through the
 * static method to UseCaseModule.INSTANCE, whose result must be non-null.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.ui.screens.TimeLineViewTracker;
import de.rennetra.dalnevia.utils.CommonUtilsInterface;

import javax.inject.Provider;

/**
 * Builds TimeLineViewTracker on top of the common utilities from the provider.
 */
@DaggerGenerated
public final class UseCaseModule_ProvidesTimeLineViewTrackerFactory implements Factory<TimeLineViewTracker> {
  /**
   * Unset provider makes get() throw NullPointerException.
   */
  public Provider<CommonUtilsInterface> commonUtilsProvider;

  @Override
  public TimeLineViewTracker get() {
    return provideTimeLineViewTracker(commonUtilsProvider.get());
  }

  /**
   * The tracker depends only on CommonUtilsInterface.
   */
  public static TimeLineViewTracker provideTimeLineViewTracker(CommonUtilsInterface commonUtils) {
    // This static method is provideTimeLineViewTracker, while the module method it calls is
    // providesTimeLineViewTracker; a null result from it throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesTimeLineViewTracker(commonUtils));
  }
}
