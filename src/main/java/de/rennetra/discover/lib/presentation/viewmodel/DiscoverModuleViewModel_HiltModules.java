/*
 * Declares two Hilt modules for DiscoverModuleViewModel, nested in a holder whose private
 * constructor stops it from being instantiated.
 */
package de.rennetra.discover.lib.presentation.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = DiscoverModuleViewModel.class
)
public final class DiscoverModuleViewModel_HiltModules {
  private DiscoverModuleViewModel_HiltModules() {
  }

  @dagger.Module()
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the view model's fully qualified class name to the singleton-scoped string set marked
     * HiltViewModelMap.KeySet, registering the view model's key app-wide.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "de.rennetra.discover.lib.presentation.viewmodel.DiscoverModuleViewModel";
    }
  }

  /**
   * Installed in ViewModelComponent, but this module declares no bindings.
   */
  @dagger.Module()
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
