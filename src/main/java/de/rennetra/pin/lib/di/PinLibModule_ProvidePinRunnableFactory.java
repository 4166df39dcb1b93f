/*
 * Creates a PinRunnable for Dagger from a Context taken from contextProvider, by calling
 * PinLibModule.INSTANCE and rejecting a null result.
 */
package de.rennetra.pin.lib.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.pin.lib.utils.runnable.PinRunnable;

import javax.inject.Provider;

@DaggerGenerated
public final class PinLibModule_ProvidePinRunnableFactory implements Factory<PinRunnable> {
    /**
     * Must be assigned before get(); the context is fetched anew on each call and nothing is kept.
     */
    public Provider<Context> contextProvider;

    @Override // javax.inject.Provider
    public PinRunnable get() {
        return providePinRunnable(this.contextProvider.get());
    }

    public static PinRunnable providePinRunnable(Context context) {
        // A null runnable from the module causes an exception here.
        return Preconditions.checkNotNullFromProvides(PinLibModule.INSTANCE.providePinRunnable(context));
    }
}
