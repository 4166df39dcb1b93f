/*
 * Hilt module in the SingletonComponent that binds the DateUtils interface to DateUtilsImpl.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import de.rennetra.rewards.lib.presentation.util.DateUtils;
import de.rennetra.rewards.lib.presentation.util.DateUtilsImpl;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public final class UtilsModule {
    @NotNull
    public static final UtilsModule INSTANCE = new UtilsModule();

    @Singleton
    @Provides
    @NotNull
    public final DateUtils provideDateUtils() {
        return new DateUtilsImpl();
    }
}
