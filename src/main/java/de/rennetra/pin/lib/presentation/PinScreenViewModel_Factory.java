/*
 * Builds PinScreenViewModel instances: get pulls a value from each of its five providers and
 * passes them to newInstance, which calls the constructor. The provider fields are public and no
 * constructor sets them, so all five must be assigned before get is called.
 */
package de.rennetra.pin.lib.presentation;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.common.file.FileManager;
import de.rennetra.common.keystore.KeystoreWrapper;
import de.rennetra.common.preferences.AppPreferences;
import de.rennetra.common.remoteconfig.RemoteConfigInterface;

import javax.inject.Provider;

@DaggerGenerated
public final class PinScreenViewModel_Factory implements Factory<PinScreenViewModel> {
    public Provider<FileManager> fileManagerProvider;
    public Provider<Handler> handlerProvider;
    public Provider<KeystoreWrapper> keystoreWrapperProvider;
    public Provider<AppPreferences<Boolean>> preferencesProvider;
    public Provider<RemoteConfigInterface> remoteConfigProvider;

    @Override // javax.inject.Provider
    public PinScreenViewModel get() {
        // Arguments follow the constructor's order, which is keystore, preferences, handler,
        // remote config, then file manager, not the order of the fields.
        return newInstance(this.keystoreWrapperProvider.get(), this.preferencesProvider.get(), this.handlerProvider.get(), this.remoteConfigProvider.get(), this.fileManagerProvider.get());
    }

    /**
     * Static, so a view model can be built from ready instances without any providers.
     */
    public static PinScreenViewModel newInstance(KeystoreWrapper keystoreWrapper, AppPreferences<Boolean> appPreferences, Handler handler, RemoteConfigInterface remoteConfigInterface, FileManager fileManager) {
        return new PinScreenViewModel(keystoreWrapper, appPreferences, handler, remoteConfigInterface, fileManager);
    }
}
