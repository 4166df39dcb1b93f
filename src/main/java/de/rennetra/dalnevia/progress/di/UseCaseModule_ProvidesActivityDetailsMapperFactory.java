/*
 * Dagger factory for a binding with no dependencies: get() and the static method both ask
 * UseCaseModule.INSTANCE, passing no arguments.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.data.mapper.ActivityDetailsMapper;

/**
 * Builds an ActivityDetailsMapper with no dependencies, straight from UseCaseModule.INSTANCE.
 */
@DaggerGenerated
public final class UseCaseModule_ProvidesActivityDetailsMapperFactory implements Factory<ActivityDetailsMapper> {
  /**
   * Keeps no state, so one factory instance can serve any number of callers.
   */
  @Override
  public ActivityDetailsMapper get() {
    // Each call goes back to the module, so whether instances are shared depends on the module,
    // not this factory.
    return providesActivityDetailsMapper();
  }

  /**
   * Static path usable without a factory instance; checkNotNullFromProvides turns a null module
   * result into NullPointerException, so this never returns null.
   */
  public static ActivityDetailsMapper providesActivityDetailsMapper() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesActivityDetailsMapper());
  }

  /**
   * Holder whose static block builds one factory instance the first time the holder class is
   * initialised.
   */
  public static final class InstanceHolder {
    static {
      new UseCaseModule_ProvidesActivityDetailsMapperFactory();
    }
  }
}
