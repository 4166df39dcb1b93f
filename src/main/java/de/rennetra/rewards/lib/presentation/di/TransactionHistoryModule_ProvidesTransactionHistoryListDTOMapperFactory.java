/*
 * Dagger factory for TransactionHistoryListDTOMapper, built on a ContentUnitDTOMapper instead of
 * the category mapper that the single-history mapper uses. get() fetches the unit mapper, and the
 * static method lets TransactionHistoryModule construct the list mapper.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.data.mappers.TransactionHistoryListDTOMapper;
import de.rennetra.translator.data.mappers.ContentUnitDTOMapper;

import javax.inject.Provider;

@DaggerGenerated
public final class TransactionHistoryModule_ProvidesTransactionHistoryListDTOMapperFactory implements Factory<TransactionHistoryListDTOMapper> {
   /**
    * Must be set before get(), because it is dereferenced with no null check.
    */
   public Provider<ContentUnitDTOMapper> contentUnitMapperProvider;

  @Override
  public TransactionHistoryListDTOMapper get() {
    return providesTransactionHistoryListDTOMapper(contentUnitMapperProvider.get());
  }

  public static TransactionHistoryListDTOMapper providesTransactionHistoryListDTOMapper(
      ContentUnitDTOMapper contentUnitMapper) {
    return Preconditions.checkNotNullFromProvides(TransactionHistoryModule.INSTANCE.providesTransactionHistoryListDTOMapper(contentUnitMapper));
  }
}
