/*
 * Dagger factory: get() delegates to the static provideWeeklyProgressUiMapper, which asks
 * UseCaseModule.INSTANCE and rejects a null result.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.ui.mapper.WeeklyProgressUIMapper;

/**
 * Despite its name, this factory supplies WeeklyProgressUIMapper and has no preference dependency.
 */
@DaggerGenerated
public final class UseCaseModule_ProvidesWeeklyProgressUIMapperFactory implements Factory<WeeklyProgressUIMapper> {
  @Override
  public WeeklyProgressUIMapper get() {
    // Keeps no state between calls.
    return provideWeeklyProgressUiMapper();
  }

  /**
   * Takes no inputs; each call asks the module again.
   */
  public static WeeklyProgressUIMapper provideWeeklyProgressUiMapper() {
    // The module method is spelled providesWeeklyProgressUIMapper, unlike this static method; a
    // null return throws NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesWeeklyProgressUIMapper());
  }

  /**
   * Builds a factory instance once, when the holder class is initialised.
   */
  public static final class InstanceHolder {
    static {
      new UseCaseModule_ProvidesWeeklyProgressUIMapperFactory();
    }
  }
}
