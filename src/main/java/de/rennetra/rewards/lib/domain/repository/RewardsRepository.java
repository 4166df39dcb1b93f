/*
 * Domain-side contract for loading transaction history as domain entities rather than network
 * DTOs, again in compiled suspend form. It offers the summary screen data, one page of entries
 * between two date strings, and a summary fetched from a next-page URL.
 */
package de.rennetra.rewards.lib.domain.repository;

import de.rennetra.rewards.lib.domain.entities.TransactionHistory;
import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RewardsRepository {

    @Nullable
    Object getTransactionHistoryScreenData(@NotNull Continuation<? super @NotNull TransactionHistory> continuation);

    @Nullable
    Object getTransactionHistoryList(@NotNull String from,@NotNull String to, int page, @NotNull Continuation<? super @NotNull TransactionHistoryList> continuation);

    @Nullable
    Object getLastMonthRewardsModuleData(@NotNull String nextPageUrl, @NotNull Continuation<? super @NotNull TransactionHistory> continuation);
}
