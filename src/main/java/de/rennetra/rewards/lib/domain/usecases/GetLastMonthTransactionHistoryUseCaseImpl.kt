/*
 * Fetches last-month transaction history for a caller-supplied URL by delegating straight to the
 * repository, with no extra mapping or checks.
 */
package de.rennetra.rewards.lib.domain.usecases

import de.rennetra.rewards.lib.domain.entities.TransactionHistory
import de.rennetra.rewards.lib.domain.repository.RewardsRepository

class GetLastMonthTransactionHistoryUseCaseImpl(
    private val repository: RewardsRepository
) : GetLastMonthTransactionHistoryUseCase {
    override suspend fun execute(url: String): TransactionHistory =
        repository.getLastMonthRewardsModuleData(url)
}
