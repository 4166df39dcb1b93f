/*
 * Single-method use case that suspends to load one page of history entries between two date
 * strings and yields it as a TransactionHistoryList entity.
 */
package de.rennetra.rewards.lib.domain.usecases;

import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetTransactionHistoryListUseCase {

    @Nullable
    public Object execute(@NotNull String fromDate,@NotNull String endDate, int page, @NotNull Continuation<? super @NotNull TransactionHistoryList> continuation);
}
