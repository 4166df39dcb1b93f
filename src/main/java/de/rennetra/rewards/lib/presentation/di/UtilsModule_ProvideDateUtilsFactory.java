/*
 * Supplies DateUtils for Dagger from UtilsModule.INSTANCE with no dependencies. Both get() and the
 * static method reach the module on each call and keep nothing, and a null from the module throws
 * instead of entering the graph.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.presentation.util.DateUtils;

@DaggerGenerated
public final class UtilsModule_ProvideDateUtilsFactory implements Factory<DateUtils> {
  @Override
  public DateUtils get() {
    return provideDateUtils();
  }

  /**
   * Calls the module directly, so this static method does not apply the singleton scope.
   */
  public static DateUtils provideDateUtils() {
    return Preconditions.checkNotNullFromProvides(UtilsModule.INSTANCE.provideDateUtils());
  }

  public static final class InstanceHolder {
    static {
      new UtilsModule_ProvideDateUtilsFactory();
    }
  }
}
