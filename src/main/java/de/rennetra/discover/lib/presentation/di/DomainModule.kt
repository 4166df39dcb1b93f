/*
 * Provides the discover feature's use cases to ViewModels through Hilt's ViewModelComponent. These
 * providers carry no scope, so each injection gets a new use case instance. The DiscoverRepository
 * that two of them wrap is the application-wide singleton from DataModule.
 */
package de.rennetra.discover.lib.presentation.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import de.rennetra.discover.lib.domain.repositories.DiscoverRepository
import de.rennetra.discover.lib.domain.usecases.CheckDebugModeUseCase
import de.rennetra.discover.lib.domain.usecases.CheckDebugModeUseCaseImpl
import de.rennetra.discover.lib.domain.usecases.GetDiscoverDataUseCase
import de.rennetra.discover.lib.domain.usecases.GetDiscoverDataUseCaseImpl
import de.rennetra.discover.lib.domain.usecases.GetDiscoverTabDataUseCase
import de.rennetra.discover.lib.domain.usecases.GetDiscoverTabDataUseCaseImpl

@Module
@InstallIn(ViewModelComponent::class)
object DomainModule {
    /**
     * The use case receives the application context, which lives as long as the process, rather
     * than the context of any single screen.
     */
    @Provides
    fun provideCheckDebugModeUseCase(
        @ApplicationContext context: Context
    ): CheckDebugModeUseCase {
        return CheckDebugModeUseCaseImpl(context)
    }
    @Provides
    fun provideGetDiscoverDataUseCase(
        repository: DiscoverRepository
    ): GetDiscoverDataUseCase {
        return GetDiscoverDataUseCaseImpl(
            repository
        )
    }
    @Provides
    fun provideGetDiscoverTabDataUseCase(
        repository: DiscoverRepository
    ): GetDiscoverTabDataUseCase {
        return GetDiscoverTabDataUseCaseImpl(repository)
    }


}
