/*
 * Loads the transaction history screen data by delegating to the repository, which fetches it from
 * the service without parameters and maps the DTO.
 */
package de.rennetra.rewards.lib.domain.usecases

import de.rennetra.rewards.lib.domain.entities.TransactionHistory
import de.rennetra.rewards.lib.domain.repository.RewardsRepository

class GetTransactionHistoryScreenDataUseCaseImpl(
    private val rewardsRepository: RewardsRepository
) : GetTransactionHistoryScreenDataUseCase {
    override suspend fun execute(): TransactionHistory {
        return rewardsRepository.getTransactionHistoryScreenData()
    }

}
