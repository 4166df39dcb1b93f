/*
 * Builds ActivityHighlightsPresenterMapper instances: get() takes the resource manager from the
 * single provider field and passes it to newInstance, which can also be called directly with a
 * ready resource manager.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.utils.ResourceManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class ActivityHighlightsPresenterMapper_Factory implements Factory<ActivityHighlightsPresenterMapper> {
  public Provider<ResourceManagerInterface> resourceManagerProvider;

  @Override
  public ActivityHighlightsPresenterMapper get() {
    // The provider is queried on every call, so nothing is cached in this factory.
    return newInstance(resourceManagerProvider.get());
  }

  public static ActivityHighlightsPresenterMapper newInstance(
      ResourceManagerInterface resourceManager) {
    return new ActivityHighlightsPresenterMapper(resourceManager);
  }
}
