/*
 * Registers ProgressDetailsViewModel with Hilt's view-model lookup: KeyModule, installed in
 * ViewModelComponent, adds the class's fully qualified name to the HiltViewModelMap key set, while
 * BindsModule, installed in ActivityRetainedComponent, declares no bindings.
 */
package de.rennetra.dalnevia.progress.ui.screens;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = ProgressDetailsViewModel.class
)
public final class ProgressDetailsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The string must match ProgressDetailsViewModel's fully qualified name exactly, because it
      // is the key.
      return "de.rennetra.dalnevia.progress.ui.screens.ProgressDetailsViewModel";
    }
  }
}
