/*
 * Dagger factory that assembles the RewardsRepository from three inputs: the Retrofit
 * RewardsService plus the mappers for single-history and list DTOs. get() resolves all three
 * providers in field order, and the static method passes them to DomainModule and guards against a
 * null result.
 */
package de.rennetra.rewards.lib.presentation.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.rennetra.rewards.lib.data.api.RewardsService;
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryDTOMapper;
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryListDTOMapper;
import de.rennetra.rewards.lib.domain.repository.RewardsRepository;

import javax.inject.Provider;

@DaggerGenerated
public final class DomainModule_ProvidesRewardsRepositoryFactory implements Factory<RewardsRepository> {
   public Provider<RewardsService> serviceProvider;

   public Provider<TransactionHistoryDTOMapper> dtoMapperProvider;

   public Provider<TransactionHistoryListDTOMapper> listDtoMapperProvider;

   @Override
   public RewardsRepository get() {
      // All three providers are read on every get(), so each field must be set first or the call
      // throws NullPointerException.
      return providesRewardsRepository(serviceProvider.get(), dtoMapperProvider.get(), listDtoMapperProvider.get());
   }

   public static RewardsRepository providesRewardsRepository(RewardsService service,
       TransactionHistoryDTOMapper dtoMapper, TransactionHistoryListDTOMapper listDtoMapper) {
      return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.providesRewardsRepository(service, dtoMapper, listDtoMapper));
   }
}
