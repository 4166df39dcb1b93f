/*
 * Creates GetTokenUseCase for Dagger from a HiHealthRepository, the type that
 * DomainModule_ProvideHiHealthRepositoryFactory produces, by calling DomainModule.INSTANCE and
 * null-checking the result.
 */
package de.rennetra.hihealth.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.hihealth.lib.domain.repository.HiHealthRepository;
import de.rennetra.hihealth.lib.domain.usecases.GetTokenUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvideGetTokenUseCaseFactory implements Factory<GetTokenUseCase> {
    /**
     * Must be set before get(); createGetTokenUseCase can also be called directly with a
     * repository, bypassing this provider.
     */
    public Provider<HiHealthRepository> repositoryProvider;

    @Override
    public GetTokenUseCase get() {
        // The repository is taken from its provider on every get() call.
        return createGetTokenUseCase(repositoryProvider.get());
    }

    public static GetTokenUseCase createGetTokenUseCase(HiHealthRepository repository) {
        // The use case returned by the module passes through the Preconditions.checkNotNullFromProvides check.
        return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.provideGetTokenUseCase(repository));
    }
}
