/*
 * Hilt module for the app-wide singleton component. It provides one PinRunnable built with the
 * application context, and one Handler that posts to the main thread, built from the main Looper
 * that the module also provides.
 */
package de.rennetra.pin.lib.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.rennetra.pin.lib.utils.runnable.PinRunnable
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object PinLibModule {
    @Provides
    @Singleton
    fun providePinRunnable(@ApplicationContext context: Context): PinRunnable = PinRunnable(context)

    @Provides
    @Singleton
    fun provideMainLooper(): Looper = Looper.getMainLooper()

    @Provides
    @Singleton
    fun provideHandler(looper: Looper) = Handler(looper)
}
