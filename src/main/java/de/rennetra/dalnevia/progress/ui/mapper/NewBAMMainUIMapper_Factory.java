/*
 * Builds NewBAMMainUIMapper instances for dependency injection: get() pulls a resource manager and
 * common utils from two provider fields and hands them to newInstance, which calls the constructor
 * directly.
 */
package de.rennetra.dalnevia.progress.ui.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.utils.CommonUtilsInterface;
import de.rennetra.dalnevia.utils.ResourceManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class NewBAMMainUIMapper_Factory implements Factory<NewBAMMainUIMapper> {
  public Provider<ResourceManagerInterface> resourceManagerProvider;

  public Provider<CommonUtilsInterface> commonUtilsProvider;

  @Override
  public NewBAMMainUIMapper get() {
    // Both provider fields must be assigned before this call, since a null field throws
    // NullPointerException here.
    return newInstance(resourceManagerProvider.get(), commonUtilsProvider.get());
  }

  public static NewBAMMainUIMapper newInstance(ResourceManagerInterface resourceManager,
      CommonUtilsInterface commonUtils) {
    return new NewBAMMainUIMapper(resourceManager, commonUtils);
  }
}
