/*
 * Hilt module that wires the token chain: the singleton HiHealthService feeds one
 * HiHealthRepositoryImpl, which feeds one GetTokenUseCaseImpl. Dagger resolves the repository
 * before calling provideGetTokenUseCase, so the order of the providers here does not matter.
 */
package de.rennetra.hihealth.lib.presentation.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.rennetra.hihealth.lib.data.api.HiHealthService
import de.rennetra.hihealth.lib.domain.repository.HiHealthRepository
import de.rennetra.hihealth.lib.domain.repository.HiHealthRepositoryImpl
import de.rennetra.hihealth.lib.domain.usecases.GetTokenUseCase
import de.rennetra.hihealth.lib.domain.usecases.GetTokenUseCaseImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object DomainModule {
    @Provides
    @Singleton
    fun provideGetTokenUseCase(
        repository: HiHealthRepository
    ): GetTokenUseCase {
        return GetTokenUseCaseImpl(repository = repository)
    }

    @Provides
    @Singleton
    fun provideHiHealthRepository(
        service: HiHealthService
    ): HiHealthRepository {
        return HiHealthRepositoryImpl(service = service)
    }
}
