/*
 * Dagger factory for GetPaginatedTransactionLastMonthListUseCase, built from a
 * TransactionLastMonthHistorySource rather than from the repository. get() fetches the source from
 * sourceProvider on every call and forwards it to the static method, which asks DomainModule for
 * the use case.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.domain.datasource.TransactionLastMonthHistorySource;
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionLastMonthListUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesGetPaginatedTransactionLastMonthListUseCaseFactory implements Factory<GetPaginatedTransactionLastMonthListUseCase> {
   public Provider<TransactionLastMonthHistorySource> sourceProvider;

  @Override
  public GetPaginatedTransactionLastMonthListUseCase get() {
    return providesGetPaginatedTransactionLastMonthListUseCase(sourceProvider.get());
  }

  public static GetPaginatedTransactionLastMonthListUseCase providesGetPaginatedTransactionLastMonthListUseCase(
      TransactionLastMonthHistorySource source) {
    // A null from DomainModule ends in a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesGetPaginatedTransactionLastMonthListUseCase(source));
  }
}
