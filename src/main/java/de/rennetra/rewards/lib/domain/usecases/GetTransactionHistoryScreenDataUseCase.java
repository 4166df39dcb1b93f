/*
 * Single-method use case with no input that suspends and yields the TransactionHistory entity for
 * the history screen.
 */
package de.rennetra.rewards.lib.domain.usecases;

import de.rennetra.rewards.lib.domain.entities.TransactionHistory;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetTransactionHistoryScreenDataUseCase {

    @Nullable
    Object execute(@NotNull Continuation<? super TransactionHistory> continuation);
}
