/*
 * Dagger factory for GetTransactionHistoryListUseCase. get() resolves a RewardsRepository, and the
 * static method asks DomainModule to wrap it in the use case, which is checked for null before it
 * is returned.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.domain.repository.RewardsRepository;
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesGetTransactionHistoryListUseCaseFactory implements Factory<GetTransactionHistoryListUseCase> {
    public Provider<RewardsRepository> repositoryProvider;

    @Override
    public GetTransactionHistoryListUseCase get() {
        // The provider is read on each call, so the provider alone decides whether the repository
        // is shared or newly built.
        return providesGetTransactionHistoryListUseCase(repositoryProvider.get());
    }

    public static GetTransactionHistoryListUseCase providesGetTransactionHistoryListUseCase(
            RewardsRepository repository) {
        return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesGetTransactionHistoryListUseCase(repository));
    }
}
