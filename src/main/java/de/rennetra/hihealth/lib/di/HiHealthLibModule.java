/*
 * Dagger module installed in the application-wide SingletonComponent that supplies the
 * WebAppInterface later placed into WebViewActivity through WebViewActivity_MembersInjector.
 */
package de.rennetra.hihealth.lib.di;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import de.rennetra.hihealth.lib.utils.WebAppInterface;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent.class)
public final class HiHealthLibModule {
    /**
     * Single shared module object through which the instance provider method below is reached.
     */
    @NotNull
    public static final HiHealthLibModule instance = new HiHealthLibModule();

    @Provides
    @Singleton
    @NotNull
    public final WebAppInterface provideWebAppInterface() {
        return new WebAppInterface();
    }
}
