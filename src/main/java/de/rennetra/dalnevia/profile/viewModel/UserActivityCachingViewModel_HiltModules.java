/*
 * Hilt modules that register the user activity caching view model. BindsModule is empty and
 * installed in the view model component. KeyModule is installed in the activity-retained component
 * and adds the view model's key string to Hilt's view model key set.
 */
package de.rennetra.dalnevia.profile.viewModel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = UserActivityCachingViewModel.class
)
public final class UserActivityCachingViewModel_HiltModules {

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the fully qualified name of the view model class in this package.
      return "de.rennetra.dalnevia.profile.viewModel.UserActivityCachingViewModel";
    }
  }
}
