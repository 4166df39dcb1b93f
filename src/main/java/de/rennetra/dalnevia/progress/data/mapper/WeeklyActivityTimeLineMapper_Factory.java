/*
 * Dagger factory for a timeline mapper with no dependencies: get and newInstance each create a
 * fresh mapper per call.
 */
package de.rennetra.dalnevia.progress.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class WeeklyActivityTimeLineMapper_Factory implements Factory<WeeklyActivityTimeLineMapper> {
  @Override
  public WeeklyActivityTimeLineMapper get() {
    return newInstance();
  }

  public static WeeklyActivityTimeLineMapper newInstance() {
    return new WeeklyActivityTimeLineMapper();
  }

  /**
   * Single factory instance, created when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    private static final WeeklyActivityTimeLineMapper_Factory INSTANCE = new WeeklyActivityTimeLineMapper_Factory();
  }
}
