/*
 * Dagger factory for a binding with no dependencies: get() delegates to the static method, which
 * asks UseCaseModule.INSTANCE and rejects a null result.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.data.mapper.WeeklyProgressMapper;

/**
 * Supplies WeeklyProgressMapper from the module; the binding takes no inputs.
 */
@DaggerGenerated
public final class UseCaseModule_ProvidesWeeklyProgressMapperFactory implements Factory<WeeklyProgressMapper> {
  @Override
  public WeeklyProgressMapper get() {
    // No state is kept, so the factory itself can be shared; any reuse of mapper instances is
    // decided inside the module.
    return providesWeeklyProgressMapper();
  }

  /**
   * Static entry point; each call asks the module again.
   */
  public static WeeklyProgressMapper providesWeeklyProgressMapper() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesWeeklyProgressMapper());
  }

  /**
   * Builds a factory instance once, when the holder class is initialised.
   */
  public static final class InstanceHolder {
    static {
      new UseCaseModule_ProvidesWeeklyProgressMapperFactory();
    }
  }
}
