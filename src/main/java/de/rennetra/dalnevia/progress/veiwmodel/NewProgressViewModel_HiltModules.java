/*
 * Registers NewProgressViewModel with Hilt. KeyModule adds the view model's fully qualified class
 * name to the Hilt view model key set. BindsModule declares nothing.
 */
package de.rennetra.dalnevia.progress.veiwmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = NewProgressViewModel.class
)
public final class NewProgressViewModel_HiltModules {

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the view model's fully qualified class name, so moving or renaming the class
      // means changing this string.
      return "de.rennetra.dalnevia.progress.veiwmodel.NewProgressViewModel";
    }
  }
}
