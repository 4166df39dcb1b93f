/*
 * Dagger factory for TransactionLastMonthHistorySource, fed the same two inputs as the plain list
 * source: the page-loading GetTransactionHistoryListUseCase and DateUtils. get() resolves both,
 * and the static method lets DomainModule build the source, refusing a null result.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.domain.datasource.TransactionLastMonthHistorySource;
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase;
import de.rennetra.rewards.lib.presentation.util.DateUtils;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesTransactionLastMonthHistoryListSourceFactory implements Factory<TransactionLastMonthHistorySource> {
   public Provider<GetTransactionHistoryListUseCase> useCaseProvider;

   public Provider<DateUtils> dateUtilsProvider;

  @Override
  public TransactionLastMonthHistorySource get() {
    // The use case is resolved before DateUtils, matching the parameter order of the static
    // method.
    return providesTransactionLastMonthHistoryListSource(useCaseProvider.get(), dateUtilsProvider.get());
  }

  public static TransactionLastMonthHistorySource providesTransactionLastMonthHistoryListSource(
      GetTransactionHistoryListUseCase useCase, DateUtils dateUtils) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesTransactionLastMonthHistoryListSource(useCase, dateUtils));
  }
}
