/*
 * Registers PinScreenViewModel with Hilt's view model map. KeyModule, installed in the singleton
 * component, adds the class's fully qualified name to the key set, while BindsModule is installed
 * in the view model component but declares no bindings.
 */
package de.rennetra.pin.lib.presentation;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoSet;

@OriginatingElement(topLevelClass = PinScreenViewModel.class)
public final class PinScreenViewModel_HiltModules {

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @dagger.Module
    @InstallIn({SingletonComponent.class})
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // This string has to equal PinScreenViewModel's fully qualified name, so moving or
            // renaming the class requires changing it too.
            return "de.rennetra.pin.lib.presentation.PinScreenViewModel";
        }
    }
}
