/*
 * Builds ProgressWeeklyTimeLineDomainToPresenter instances: get() reads common utils and a
 * resource manager from two provider fields and passes them to newInstance, which calls the
 * constructor.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.utils.CommonUtilsInterface;
import de.rennetra.dalnevia.utils.ResourceManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class ProgressWeeklyTimeLineDomainToPresenter_Factory implements Factory<ProgressWeeklyTimeLineDomainToPresenter> {
  public Provider<CommonUtilsInterface> commonUtilsProvider;

  public Provider<ResourceManagerInterface> resourceManagerProvider;

  @Override
  public ProgressWeeklyTimeLineDomainToPresenter get() {
    // Each call queries both providers afresh; a provider field left null makes this line throw
    // NullPointerException.
    return newInstance(commonUtilsProvider.get(), resourceManagerProvider.get());
  }

  public static ProgressWeeklyTimeLineDomainToPresenter newInstance(
      CommonUtilsInterface commonUtils, ResourceManagerInterface resourceManager) {
    return new ProgressWeeklyTimeLineDomainToPresenter(commonUtils, resourceManager);
  }
}
