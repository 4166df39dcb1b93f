/*
 * Dagger factory for the activity card mapper: get() fetches a ResourceManagerInterface from its
 * provider and passes it through the static method to UseCaseModule.INSTANCE.
 */
package de.rennetra.dalnevia.progress.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.dalnevia.progress.ui.mapper.ActivityCardmapper;
import de.rennetra.dalnevia.utils.ResourceManagerInterface;

import javax.inject.Provider;

/**
 * Builds an ActivityCardmapper from the module using a resource manager taken from the provider.
 */
@DaggerGenerated
public final class UseCaseModule_ProvidesActivityCardmapperFactory implements Factory<ActivityCardmapper> {
  /**
   * Must be set before get() is called, or get() throws NullPointerException.
   */
  public Provider<ResourceManagerInterface> resourceManagerProvider;

  @Override
  public ActivityCardmapper get() {
    // No instance is cached here; each get() queries the provider and the module again.
    return providesActivityCardmapper(resourceManagerProvider.get());
  }

  /**
   * Static entry point so callers with a resource manager in hand can skip the provider.
   */
  public static ActivityCardmapper providesActivityCardmapper(
      ResourceManagerInterface resourceManager) {
    // A null module result throws NullPointerException from checkNotNullFromProvides rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesActivityCardmapper(resourceManager));
  }
}
