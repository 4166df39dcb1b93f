/*
 * Pages transaction history for the previous calendar month. Each fetch passes that month's first
 * and last day, formatted as YYYY_MM_DD, along with the page number.
 */
package de.rennetra.rewards.lib.domain.datasource

import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase
import de.rennetra.rewards.lib.presentation.util.DateFormat
import de.rennetra.rewards.lib.presentation.util.DateUtils
import java.time.LocalDate

class TransactionLastMonthHistorySource(
    val useCase: GetTransactionHistoryListUseCase,
    val dateUtils: DateUtils
) : BaseSource() {
    /**
     * minusMonths(1) crosses year boundaries, so in January the range falls in the previous year's
     * December.
     */
    override suspend fun fetchPage(page: Int): TransactionHistoryList = useCase.execute(
        dateUtils.format(dateUtils.startOfMonth(LocalDate.now().minusMonths(1)), DateFormat.YYYY_MM_DD),
        dateUtils.format(dateUtils.endOfMonth(LocalDate.now().minusMonths(1)), DateFormat.YYYY_MM_DD),
        page
    )
}
