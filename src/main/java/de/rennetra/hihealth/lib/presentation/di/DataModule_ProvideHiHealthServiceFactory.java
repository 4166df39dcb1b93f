/*
 * Builds HiHealthService for Dagger from AppSettings and an OkHttpClient.Builder, both pulled from
 * providers, by delegating to DataModule.INSTANCE with a null check on the result. The
 * HiHealthService it yields is the input type of DomainModule_ProvideHiHealthRepositoryFactory.
 */
package de.rennetra.hihealth.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.common.settings.AppSettings;
import de.rennetra.hihealth.lib.data.api.HiHealthService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class DataModule_ProvideHiHealthServiceFactory implements Factory<HiHealthService> {
    /**
     * Both provider fields must be assigned before get() runs; an unassigned one makes get() throw
     * NullPointerException.
     */
    public Provider<AppSettings> settingsProvider;

    public Provider<OkHttpClient.Builder> clientBuilderProvider;

    @Override
    public HiHealthService get() {
        // Both providers are read on every get(), so settings and client builder are resolved
        // freshly each time.
        return provideHiHealthService(settingsProvider.get(), clientBuilderProvider.get());
    }

    public static HiHealthService provideHiHealthService(AppSettings settings, OkHttpClient.Builder clientBuilder) {
        // Preconditions.checkNotNullFromProvides guards against a null service coming back from the module.
        return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideHiHealthService(settings, clientBuilder));
    }
}
