/*
 * Dagger factory for GetTransactionHistoryScreenDataUseCase. get() obtains the RewardsRepository
 * from repositoryProvider, and the static method, which can also be called directly with a
 * repository in hand, delegates construction to DomainModule.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.domain.repository.RewardsRepository;
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryScreenDataUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesGetTransactionHistoryScreenDataUseCaseFactory implements Factory<GetTransactionHistoryScreenDataUseCase> {
  public Provider<RewardsRepository> repositoryProvider;

  @Override
  public GetTransactionHistoryScreenDataUseCase get() {
    return providesGetTransactionHistoryScreenDataUseCase(repositoryProvider.get());
  }

  public static GetTransactionHistoryScreenDataUseCase
      providesGetTransactionHistoryScreenDataUseCase(RewardsRepository repository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesGetTransactionHistoryScreenDataUseCase(repository));
  }
}
