/*
 * Builds BAMTimeLineMapperDomainToPresenter instances from three dependencies: common utils, a
 * resource manager and a user data manager. get() reads each provider field and forwards the
 * values to newInstance, the one place here where the constructor is called.
 */
package de.rennetra.dalnevia.progress.ui.mapper.progressDetailsUiMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.dalnevia.profile.UserDataManagerInterface;
import de.rennetra.dalnevia.utils.CommonUtilsInterface;
import de.rennetra.dalnevia.utils.ResourceManagerInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class BAMTimeLineMapperDomainToPresenter_Factory implements Factory<BAMTimeLineMapperDomainToPresenter> {
  public Provider<CommonUtilsInterface> commonUtilsProvider;

  public Provider<ResourceManagerInterface> resourceManagerProvider;

  public Provider<UserDataManagerInterface> userDataManagerProvider;

  @Override
  public BAMTimeLineMapperDomainToPresenter get() {
    // All three provider fields must be assigned before this call, or the dereference throws
    // NullPointerException; arguments follow the constructor's parameter order.
    return newInstance(commonUtilsProvider.get(), resourceManagerProvider.get(), userDataManagerProvider.get());
  }

  public static BAMTimeLineMapperDomainToPresenter newInstance(CommonUtilsInterface commonUtils,
      ResourceManagerInterface resourceManager, UserDataManagerInterface userDataManager) {
    return new BAMTimeLineMapperDomainToPresenter(commonUtils, resourceManager, userDataManager);
  }
}
