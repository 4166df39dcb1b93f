/*
 * Registers TransactionHistoryViewModel with Hilt's view model support: KeyModule adds its class
 * name to the key set in the activity-retained component, and BindsModule is an empty module
 * installed in the view model component.
 */
package de.rennetra.rewards.lib.presentation.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(topLevelClass = TransactionHistoryViewModel.class)
public final class TransactionHistoryViewModel_HiltModules {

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
      // Equals the view model's fully qualified class name, so it must change if that class is
      // renamed or moved.
      return "de.rennetra.rewards.lib.presentation.viewmodel.TransactionHistoryViewModel";
    }
  }
}
