package de.rennetra.rewards.lib.domain.usecases

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import de.rennetra.hdl.ui.theme.components.listitems.properties.ListItemProperties
import de.rennetra.rewards.lib.domain.datasource.TransactionLastMonthHistorySource

import kotlinx.coroutines.flow.Flow

/**
 * Builds a Pager over last-month sources made like the injected one (a new one for each generation,
 * as Paging asks), with PagingConfig asking for 10 items per page.
 */
class GetPaginatedTransactionLastMonthListUseCaseImpl(
    private val source: TransactionLastMonthHistorySource
) : GetPaginatedTransactionLastMonthListUseCase {
    /**
     * Returns a cold flow; nothing loads until it is collected.
     */
    override suspend fun execute(): Flow<PagingData<ListItemProperties>> {
        return Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = { TransactionLastMonthHistorySource(source.useCase, source.dateUtils) }
        )
            .flow
    }

}
