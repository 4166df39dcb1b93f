/*
 * Builds TransactionHistoryViewModel instances for Dagger: get() pulls one instance from each of
 * five use-case providers and hands them to newInstance, which calls the constructor in the same
 * order.
 */
package de.rennetra.rewards.lib.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.rennetra.rewards.lib.domain.usecases.GetLastMonthTransactionHistoryUseCase;
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionLastMonthListUseCase;
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionListUseCase;
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase;
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryScreenDataUseCase;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionHistoryViewModel_Factory implements Factory<TransactionHistoryViewModel> {
  /**
   * All five provider fields must be assigned before get() is called; any left null makes get()
   * throw a NullPointerException.
   */
  public Provider<GetTransactionHistoryScreenDataUseCase> screenDataUseCase;

  public Provider<GetTransactionHistoryListUseCase> listUseCase;

  public Provider<GetPaginatedTransactionListUseCase> paginatedListUseCase;

  public Provider<GetLastMonthTransactionHistoryUseCase> lastMonthUseCase;

  public Provider<GetPaginatedTransactionLastMonthListUseCase> paginatedLastMonthUseCase;

  @Override
  public TransactionHistoryViewModel get() {
    // Each call queries every provider afresh and returns a new view model; whether the use cases
    // are shared depends on how each provider is scoped.
    return newInstance(screenDataUseCase.get(), listUseCase.get(), paginatedListUseCase.get(), lastMonthUseCase.get(), paginatedLastMonthUseCase.get());
  }

  /**
   * Direct construction path usable without providers; the argument order must match the
   * constructor's.
   */
  public static TransactionHistoryViewModel newInstance(
      GetTransactionHistoryScreenDataUseCase screenDataUseCase,
      GetTransactionHistoryListUseCase listUseCase,
      GetPaginatedTransactionListUseCase paginatedListUseCase,
      GetLastMonthTransactionHistoryUseCase lastMonthUseCase,
      GetPaginatedTransactionLastMonthListUseCase paginatedLastMonthUseCase) {
    return new TransactionHistoryViewModel(screenDataUseCase, listUseCase, paginatedListUseCase, lastMonthUseCase, paginatedLastMonthUseCase);
  }
}
