/*
 * Registers UserConsentViewModel with Hilt's view-model lookup by contributing its class name to a
 * key set.
 */
package de.rennetra.hihealth.lib.presentation.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = UserConsentViewModel.class
)
public final class UserConsentViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in the activity-retained component, where the KeySet multibinding collects every
   * view model's key.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal UserConsentViewModel's fully qualified class name, because lookups match on
      // this string; moving or renaming the class without updating it breaks that match.
      return "de.rennetra.hihealth.lib.presentation.viewmodel.UserConsentViewModel";
    }
  }
}
