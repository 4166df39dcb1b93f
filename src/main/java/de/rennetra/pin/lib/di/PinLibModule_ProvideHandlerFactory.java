/*
 * Makes a Handler for Dagger from a Looper supplied by looperProvider, via PinLibModule.INSTANCE.
 * The factory caches nothing, so each get() calls the module again and fetches a fresh Looper from
 * the provider.
 */
package de.rennetra.pin.lib.di;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PinLibModule_ProvideHandlerFactory implements Factory<Handler> {
    public Provider<Looper> looperProvider;

    @Override // javax.inject.Provider
    public Handler get() {
        return provideHandler(this.looperProvider.get());
    }

    public static Handler provideHandler(Looper looper) {
        // Preconditions rejects a null handler from the module instead of passing it into the
        // graph.
        return Preconditions.checkNotNullFromProvides(PinLibModule.INSTANCE.provideHandler(looper));
    }
}
