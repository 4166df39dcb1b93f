/*
 * Holds a user's balance figures: cleared, pending and expiring amounts as nullable Integers, an
 * expiry date string and a cap flag. pendingBalance is the only non-final field, and
 * setPendingBalance can overwrite it after construction. Any holder sharing the instance therefore
 * sees the change.
 */
package de.rennetra.dalnevia.progress.model;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class UserBalance {
    /**
     * Differs from the 0 used by the other model classes here, which fits the one mutable field
     * below.
     */
    public static final int $stable = 8;
    @Nullable
    private final Integer clearedBalance;
    /**
     * Not final, unlike its siblings, so getPendingBalance can return different values over the
     * object's life.
     */
    @Nullable
    private Integer pendingBalance;
    @Nullable
    private final Integer expiryBalance;
    /**
     * Kept as a raw String; nothing here parses it or checks it against expiryBalance.
     */
    @Nullable
    private final String expiryDate;
    /**
     * Boxed Boolean, so null is possible, and unboxing it in a condition throws
     * NullPointerException.
     */
    @Nullable
    private final Boolean hasUserReachedCapAmount;

    public UserBalance(@Nullable Integer clearedBalance, @Nullable Integer pendingBalance, @Nullable Integer expiryBalance, @Nullable String expiryDate, @Nullable Boolean hasUserReachedCapAmount) {
        this.clearedBalance = clearedBalance;
        this.pendingBalance = pendingBalance;
        this.expiryBalance = expiryBalance;
        this.expiryDate = expiryDate;
        this.hasUserReachedCapAmount = hasUserReachedCapAmount;
    }

    @Nullable
    public final Integer getClearedBalance() {
        return this.clearedBalance;
    }

    @Nullable
    public final Integer getPendingBalance() {
        return this.pendingBalance;
    }

    /**
     * The only mutator in the class. Passing null leaves the field in the same state as a null
     * given to the constructor.
     */
    public final void setPendingBalance(@Nullable Integer pendingBalance) {
        this.pendingBalance = pendingBalance;
    }

    @Nullable
    public final Integer getExpiryBalance() {
        return this.expiryBalance;
    }

    @Nullable
    public final String getExpiryDate() {
        return this.expiryDate;
    }

    @Nullable
    public final Boolean getHasUserReachedCapAmount() {
        return this.hasUserReachedCapAmount;
    }
}
