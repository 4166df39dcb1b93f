package de.rennetra.rewards.lib.domain.repository;

import de.rennetra.rewards.lib.domain.entities.TransactionHistory;
import de.rennetra.rewards.lib.domain.entities.TransactionHistoryList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Domain-side access to transaction history, returning mapped entities instead of network DTOs.
 */
public interface RewardsRepository {

    @Nullable
    Object getTransactionHistory(@NotNull Continuation<? super TransactionHistory> continuation);

    @Nullable
    Object getTransactionHistoryList(@NotNull String from,@NotNull String to, int page, @NotNull Continuation<? super TransactionHistoryList> continuation);

    /**
     * Unlike the service, this takes a non-null URL.
     */
    @Nullable
    Object fetchTransactionHistoryByUrl(@NotNull String fullUrl, @NotNull Continuation<? super TransactionHistory> continuation);
}
