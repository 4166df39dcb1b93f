/*
 * Dagger factory for TransactionHistoryDTOMapper, which depends on a ContentCategoryDTOMapper from
 * the translator package. get() resolves that mapper on each call, and the static method has
 * TransactionHistoryModule build the history mapper from it.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.data.mappers.TransactionHistoryDTOMapper;
import de.rennetra.translator.data.mappers.ContentCategoryDTOMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionHistoryModule_ProvidesTransactionHistoryDTOMapperFactory implements Factory<TransactionHistoryDTOMapper> {
   public Provider<ContentCategoryDTOMapper> contentCategoryMapperProvider;

  @Override
  public TransactionHistoryDTOMapper get() {
    return providesTransactionHistoryDTOMapper(contentCategoryMapperProvider.get());
  }

  public static TransactionHistoryDTOMapper providesTransactionHistoryDTOMapper(
      ContentCategoryDTOMapper contentCategoryMapper) {
    // A null mapper from the module ends here as a NullPointerException rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(TransactionHistoryModule.INSTANCE.providesTransactionHistoryDTOMapper(contentCategoryMapper));
  }
}
