/*
 * Dagger factory for TransactionHistoryListSource. It combines the
 * GetTransactionHistoryListUseCase, which loads single pages, with DateUtils, and hands both to
 * DomainModule through the static method; get() supplies them from the two providers.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.domain.datasource.TransactionHistoryListSource;
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase;
import de.rennetra.rewards.lib.presentation.util.DateUtils;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesTransactionHistoryListSourceFactory implements Factory<TransactionHistoryListSource> {
   /**
    * This provider and dateUtilsProvider must both be assigned before get(), which dereferences
    * them without checks.
    */
   public Provider<GetTransactionHistoryListUseCase> useCaseProvider;

   public Provider<DateUtils> dateUtilsProvider;

  @Override
  public TransactionHistoryListSource get() {
    return providesTransactionHistoryListSource(useCaseProvider.get(), dateUtilsProvider.get());
  }

  public static TransactionHistoryListSource providesTransactionHistoryListSource(
      GetTransactionHistoryListUseCase useCase, DateUtils dateUtils) {
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesTransactionHistoryListSource(useCase, dateUtils));
  }
}
