/*
 * Dagger factory for GetPaginatedTransactionListUseCase, wired from a
 * TransactionHistoryListSource. get() reads the source from sourceProvider and passes it through
 * the static method to DomainModule.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.domain.datasource.TransactionHistoryListSource;
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionListUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesGetPaginatedTransactionListUseCaseFactory implements Factory<GetPaginatedTransactionListUseCase> {
   /**
    * Assigned from outside; leaving it null makes get() throw NullPointerException on the first
    * dereference.
    */
   public Provider<TransactionHistoryListSource> sourceProvider;

  @Override
  public GetPaginatedTransactionListUseCase get() {
    return providesGetPaginatedTransactionListUseCase(sourceProvider.get());
  }

  public static GetPaginatedTransactionListUseCase providesGetPaginatedTransactionListUseCase(
      TransactionHistoryListSource source) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesGetPaginatedTransactionListUseCase(source));
  }
}
