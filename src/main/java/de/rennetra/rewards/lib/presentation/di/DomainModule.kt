/*
 * Wires the rewards domain layer as a chain of singletons. The RewardsService from DataModule and
 * the two DTO mappers feed one RewardsRepository. The repository backs the history-list,
 * last-month and screen-data use cases. The history-list use case plus DateUtils backs both paging
 * sources, and each source backs its own paginated use case. Because every provider is @Singleton,
 * all consumers share one repository and one history-list use case.
 */
package de.rennetra.rewards.lib.presentation.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.rennetra.rewards.lib.data.api.RewardsService
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryDTOMapper
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryListDTOMapper
import de.rennetra.rewards.lib.domain.datasource.TransactionHistoryListSource
import de.rennetra.rewards.lib.domain.datasource.TransactionLastMonthHistorySource
import de.rennetra.rewards.lib.domain.repository.RewardsRepository
import de.rennetra.rewards.lib.domain.repository.RewardsRepositoryImpl
import de.rennetra.rewards.lib.domain.usecases.GetLastMonthTransactionHistoryUseCase
import de.rennetra.rewards.lib.domain.usecases.GetLastMonthTransactionHistoryUseCaseImpl
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionLastMonthListUseCase
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionLastMonthListUseCaseImpl
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionListUseCase
import de.rennetra.rewards.lib.domain.usecases.GetPaginatedTransactionListUseCaseImpl
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCaseImpl
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryScreenDataUseCase
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryScreenDataUseCaseImpl
import de.rennetra.rewards.lib.presentation.util.DateUtils
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DomainModule {

    /**
     * Last-month history reads the repository directly rather than going through a paging source,
     * unlike the paginated last-month use case below.
     */
    @Provides
    @Singleton
    fun providesGetLastMonthTransactionHistoryUseCase(
        repository: RewardsRepository
    ) : GetLastMonthTransactionHistoryUseCase {
        return GetLastMonthTransactionHistoryUseCaseImpl(
            repository = repository
        )
    }

    /**
     * The last-month source itself wraps GetTransactionHistoryListUseCase, so paged last-month
     * results flow from the repository through that use case, then the source, then this use case.
     */
    @Provides
    @Singleton
    fun providesGetPaginatedTransactionLastMonthListUseCase(
        source: TransactionLastMonthHistorySource
    ) : GetPaginatedTransactionLastMonthListUseCase {
        return GetPaginatedTransactionLastMonthListUseCaseImpl(
            source = source
        )
    }

    /**
     * This has the same shape as the last-month variant, but it is fed by the general history-list
     * source.
     */
    @Provides
    @Singleton
    fun providesGetPaginatedTransactionListUseCase(
        source: TransactionHistoryListSource
    ) : GetPaginatedTransactionListUseCase {
        return GetPaginatedTransactionListUseCaseImpl(
            source = source
        )
    }

    /**
     * Both paging sources depend on this use case, so they share its single instance.
     */
    @Provides
    @Singleton
    fun providesGetTransactionHistoryListUseCase(
        repository: RewardsRepository
    ) : GetTransactionHistoryListUseCase {
        return GetTransactionHistoryListUseCaseImpl(
            rewardsRepository = repository
        )
    }

    /**
     * Screen data is also read straight from the repository and shares its instance with the other
     * use cases.
     */
    @Provides
    @Singleton
    fun providesGetTransactionHistoryScreenDataUseCase(
        repository: RewardsRepository
    ): GetTransactionHistoryScreenDataUseCase {
        return GetTransactionHistoryScreenDataUseCaseImpl(
            rewardsRepository = repository
        )
    }

    /**
     * This is the only provider here that touches the network service; its mappers come from
     * TransactionHistoryModule and its service from DataModule.
     */
    @Provides
    @Singleton
    fun providesRewardsRepository(
        service: RewardsService,
        transactionHistoryMapper: TransactionHistoryDTOMapper,
        transactionListMapper: TransactionHistoryListDTOMapper
    ) : RewardsRepository {
        return RewardsRepositoryImpl(
            service = service,
            transactionHistoryMapper = transactionHistoryMapper,
            transactionListMapper = transactionListMapper
        )
    }

    /**
     * Both sources receive the same use case and DateUtils and differ only in the class built, so
     * any difference in what they load lies inside those classes.
     */
    @Provides
    @Singleton
    fun providesTransactionHistoryListSource(
        useCase: GetTransactionHistoryListUseCase,
        dateUtils: DateUtils,
    ) : TransactionHistoryListSource {
        return TransactionHistoryListSource(
            useCase = useCase,
            dateUtils = dateUtils
        )
    }

    /**
     * Returns the TransactionLastMonthHistorySource consumed by
     * providesGetPaginatedTransactionLastMonthListUseCase.
     */
    @Provides
    @Singleton
    fun providesTransactionLastMonthHistoryListSource(
        useCase: GetTransactionHistoryListUseCase,
        dateUtils: DateUtils,
    ): TransactionLastMonthHistorySource {
        return TransactionLastMonthHistorySource(
            useCase = useCase,
            dateUtils = dateUtils
        )
    }
}
