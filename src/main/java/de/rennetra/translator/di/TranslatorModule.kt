/*
 * Registers a Hilt binding so that one ComponentTranslator, built around the injected
 * ComponentFactory, is shared across the app.
 */
package de.rennetra.translator.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.rennetra.translator.ComponentTranslator
import de.rennetra.translator.ComponentTranslatorImpl
import de.rennetra.translator.factory.ComponentFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object TranslatorModule {
    @Provides
    @Singleton
    fun provideComponentTranslator(factory: ComponentFactory): ComponentTranslator {
        return ComponentTranslatorImpl(componentFactory = factory)
    }
}
