/*
 * Supplies a Looper for Dagger by asking PinLibModule.INSTANCE each time, with no inputs and no
 * cached value. Its output type is the type PinLibModule_ProvideHandlerFactory takes through
 * looperProvider.
 */
package de.rennetra.pin.lib.di;

import android.os.Looper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class PinLibModule_ProvideMainLooperFactory implements Factory<Looper> {

    public static final class InstanceHolder {
        static {
            new PinLibModule_ProvideMainLooperFactory();
        }
    }

    @Override // javax.inject.Provider
    public Looper get() {
        return provideMainLooper();
    }

    public static Looper provideMainLooper() {
        // The main looper is returned through a null check, so callers always get a non-null
        // looper.
        return Preconditions.checkNotNullFromProvides(PinLibModule.INSTANCE.provideMainLooper());
    }
}
