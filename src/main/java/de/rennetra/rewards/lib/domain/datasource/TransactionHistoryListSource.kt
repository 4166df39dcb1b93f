/*
 * Pages transaction history for the current calendar month. Each fetchPage call passes the use
 * case the month's first and last day, formatted as YYYY_MM_DD strings, along with the page
 * number.
 */
package de.rennetra.rewards.lib.domain.datasource

import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList
import de.rennetra.rewards.lib.domain.usecases.GetTransactionHistoryListUseCase
import de.rennetra.rewards.lib.presentation.util.DateFormat
import de.rennetra.rewards.lib.presentation.util.DateUtils
import java.time.LocalDate

class TransactionHistoryListSource(
    val useCase: GetTransactionHistoryListUseCase,
    val dateUtils: DateUtils
) : BaseSource() {
    /**
     * The date range is worked out again from the current date on every page fetch and is not
     * stored.
     */
    override suspend fun fetchPage(page: Int): TransactionHistoryList = useCase.execute(
        dateUtils.format(dateUtils.startOfMonth(LocalDate.now()), DateFormat.YYYY_MM_DD),
        dateUtils.format(dateUtils.endOfMonth(LocalDate.now()), DateFormat.YYYY_MM_DD),
        page
    )
}
