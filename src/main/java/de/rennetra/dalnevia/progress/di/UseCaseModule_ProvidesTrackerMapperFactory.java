/*
 * Dagger factory: get() fetches common utilities and a shared preference manager from two
 * providers and passes both through the static method to UseCaseModule.INSTANCE, which builds the
 * mapper.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.ui.mapper.TrackerMapper;
import de.rennetra.dalnevia.utils.CommonUtilsInterface;
import de.rennetra.dalnevia.utils.SharedPreferenceManager;

import javax.inject.Provider;

/**
 * Builds TrackerMapper from the common utilities and the shared preference manager.
 */
@DaggerGenerated
public final class UseCaseModule_ProvidesTrackerMapperFactory implements Factory<TrackerMapper> {
  /**
   * Both providers must be assigned before get() is called.
   */
  public Provider<CommonUtilsInterface> commonUtilsProvider;

  public Provider<SharedPreferenceManager> sharedPreferenceManagerProvider;

  @Override
  public TrackerMapper get() {
    // Java evaluates arguments left to right, so commonUtilsProvider is always queried before the
    // preference provider.
    return providesTrackerMapper(commonUtilsProvider.get(), sharedPreferenceManagerProvider.get());
  }

  /**
   * Static entry point; the parameters are of different types, so they cannot be swapped by
   * mistake.
   */
  public static TrackerMapper providesTrackerMapper(CommonUtilsInterface commonUtils,
      SharedPreferenceManager sharedPreferenceManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesTrackerMapper(commonUtils, sharedPreferenceManager));
  }
}
