/*
 * Provides singleton tracking and the two DTO mappers that RewardsRepositoryImpl in DomainModule
 * needs. Each mapper is built around a mapper from the translator package: history items map
 * content categories, and the history list maps content units.
 */
package de.rennetra.rewards.lib.presentation.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.rennetra.rewards.lib.common.TransactionHistoryTracking
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryDTOMapper
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryListDTOMapper
import de.rennetra.translator.data.mappers.ContentCategoryDTOMapper
import de.rennetra.translator.data.mappers.ContentUnitDTOMapper
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object TransactionHistoryModule {

    /**
     * It is constructed with no arguments, so one shared tracker instance exists for the whole
     * singleton component.
     */
    @Singleton
    @Provides
    fun providesTracking(): TransactionHistoryTracking {
        return TransactionHistoryTracking()
    }

    @Provides
    @Singleton
    fun providesTransactionHistoryDTOMapper(contentCategoryMapper: ContentCategoryDTOMapper): TransactionHistoryDTOMapper {
        return TransactionHistoryDTOMapper(contentCategoryMapper)
    }

    @Provides
    @Singleton
    fun providesTransactionHistoryListDTOMapper(contentUnitMapper: ContentUnitDTOMapper): TransactionHistoryListDTOMapper {
        return TransactionHistoryListDTOMapper(contentUnitMapper)
    }
}
