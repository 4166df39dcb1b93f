/*
 * Single-method use case: given a date as a string, it suspends and yields a TransactionHistory
 * entity.
 */
package de.rennetra.rewards.lib.domain.usecases;

import de.rennetra.rewards.lib.domain.entities.TransactionHistory;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetLastMonthTransactionHistoryUseCase {

    @Nullable
    Object execute(@NotNull String dateString, @NotNull Continuation<? super TransactionHistory> continuation);
}
