/*
 * Registers AudioExerciseViewModel with Hilt. KeyModule adds the view model's class name to the
 * HiltViewModelMap key set in the activity-retained component. BindsModule, installed in the view
 * model component, declares no bindings.
 */
package de.rennetra.session.lib.presentation.audio;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;

@OriginatingElement(
    topLevelClass = AudioExerciseViewModel.class
)
public final class AudioExerciseViewModel_HiltModules {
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
      // This key matches the view model's fully qualified class name, so moving or renaming that
      // class means changing this string too.
      return "de.rennetra.session.lib.presentation.audio.AudioExerciseViewModel";
    }
  }
}
