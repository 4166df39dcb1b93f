/*
 * Registers YogaSessionViewModel with Hilt. KeyModule puts the view model's class name into the
 * HiltViewModelMap key set of the activity-retained component. BindsModule, in the view model
 * component, declares no bindings.
 */
package de.rennetra.session.lib.presentation.yoga;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = YogaSessionViewModel.class
)
public final class YogaSessionViewModel_HiltModules {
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
      // Equals the view model's fully qualified class name, so moving or renaming that class
      // requires updating this string.
      return "de.rennetra.session.lib.presentation.yoga.YogaSessionViewModel";
    }
  }
}
