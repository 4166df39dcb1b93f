/*
 * Fetches one page of transaction history between two dates by passing the arguments unchanged to
 * the repository, which fixes the page size at ten.
 */
package de.rennetra.rewards.lib.domain.usecases

import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList
import de.rennetra.rewards.lib.domain.repository.RewardsRepository

class GetTransactionHistoryListUseCaseImpl(
    private val rewardsRepository: RewardsRepository
) : GetTransactionHistoryListUseCase {
    override suspend fun execute(
        startDate: String,
        endDate: String,
        page: Int
    ): TransactionHistoryList {
        return rewardsRepository.getTransactionHistoryList(startDate, endDate, page)
    }
}
