/*
 * Supplies the String key that Hilt's KeyModule binds for PinScreenViewModel, reading it from the
 * static provideViewModelKey on every request. It takes no inputs and stores nothing, so every
 * call returns what the module method returns.
 */
package de.rennetra.pin.lib.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PinScreenViewModel_HiltModules_KeyModule_ProvideViewModelKeyFactory implements Factory<String> {

    public static final class InstanceHolder {
        static {
            new PinScreenViewModel_HiltModules_KeyModule_ProvideViewModelKeyFactory();
        }
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideViewModelKey();
    }

    public static String provideViewModelKey() {
        // Fails with an exception if the provided key is null.
        return Preconditions.checkNotNullFromProvides(PinScreenViewModel_HiltModules.KeyModule.provideViewModelKey());
    }
}
