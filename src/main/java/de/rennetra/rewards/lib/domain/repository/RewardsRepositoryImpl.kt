/*
 * Fetches rewards transaction data from RewardsService and turns each response DTO into a domain
 * entity with the injected mappers: single history responses go through the history mapper, and
 * paged lists go through the list mapper.
 */
package de.rennetra.rewards.lib.domain.repository

import de.rennetra.rewards.lib.data.api.RewardsService
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryDTOMapper
import de.rennetra.rewards.lib.data.mappers.TransactionHistoryListDTOMapper
import de.rennetra.rewards.lib.domain.entities.TransactionHistory
import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList

class RewardsRepositoryImpl(
    private val service: RewardsService,
    private val transactionHistoryMapper: TransactionHistoryDTOMapper,
    private val transactionListMapper: TransactionHistoryListDTOMapper
) : RewardsRepository {
    /**
     * The URL goes to the service unchanged; nothing is added to it or checked here.
     */
    override suspend fun getLastMonthRewardsModuleData(nextPageUrl: String): TransactionHistory {
        val dto = service.fetchTransactionHistoryByUrl(nextPageUrl)
        return transactionHistoryMapper.map(dto)
    }

    override suspend fun getTransactionHistoryScreenData(): TransactionHistory {
        val transactionHistoryDTO = service.getTransactionHistory()
        return transactionHistoryMapper.map(transactionHistoryDTO)
    }

    override suspend fun getTransactionHistoryList(
        startDate: String,
        endDate: String,
        page: Int
    ): TransactionHistoryList {
        // Page size is fixed at 10, the same as the PagingConfig in the paging use cases; page is
        // passed on without checks.
        val transactionHistoryDTO = service.getTransactionList(startDate, endDate, page, 10)

        return transactionListMapper.map(transactionHistoryDTO)
    }
}
