/*
 * Dagger factory for GetLastMonthTransactionHistoryUseCase. Each get() resolves a
 * RewardsRepository from repositoryProvider and passes it to the static method, which lets
 * DomainModule build the use case.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.domain.repository.RewardsRepository;
import de.rennetra.rewards.lib.domain.usecases.GetLastMonthTransactionHistoryUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesGetLastMonthTransactionHistoryUseCaseFactory implements Factory<GetLastMonthTransactionHistoryUseCase> {
   /**
    * Must be assigned before get(), which dereferences it with no null check.
    */
   public Provider<RewardsRepository> repositoryProvider;

  @Override
  public GetLastMonthTransactionHistoryUseCase get() {
    return providesGetLastMonthTransactionHistoryUseCase(repositoryProvider.get());
  }

  public static GetLastMonthTransactionHistoryUseCase providesGetLastMonthTransactionHistoryUseCase(
      RewardsRepository repository) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesGetLastMonthTransactionHistoryUseCase(repository));
  }
}
