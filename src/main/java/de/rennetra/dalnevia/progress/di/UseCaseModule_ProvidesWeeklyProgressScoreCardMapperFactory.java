/*
 * Dagger factory for a binding with no dependencies: get() calls the static method, which asks
 * UseCaseModule.INSTANCE for the score card mapper and null-checks it.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.ui.mapper.WeeklyProgressScoreCardMapper;

/**
 * Supplies WeeklyProgressScoreCardMapper from the module; the binding takes no inputs.
 */
@DaggerGenerated
public final class UseCaseModule_ProvidesWeeklyProgressScoreCardMapperFactory implements Factory<WeeklyProgressScoreCardMapper> {
  @Override
  public WeeklyProgressScoreCardMapper get() {
    // Nothing is cached; every get() goes to the module.
    return providesWeeklyProgressScoreCardMapper();
  }

  /**
   * Static entry point for callers that need no factory instance.
   */
  public static WeeklyProgressScoreCardMapper providesWeeklyProgressScoreCardMapper() {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // neither get() nor this method hands out null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesWeeklyProgressScoreCardMapper());
  }

  /**
   * Builds a factory instance once, when the holder class is initialised.
   */
  public static final class InstanceHolder {
    static {
      new UseCaseModule_ProvidesWeeklyProgressScoreCardMapperFactory();
    }
  }
}
