/*
 * Lists the voucher pager steps, each with a position, an indicator and the step before it. The
 * previous links form two chains, DETAIL through EMAIL_ENTRY and UNIT_NAME through UNIT_EMAIL. In
 * every constant the position equals the indicator.
 */
package de.rennetra.dalnevia.marketplace.ui.adapters;

import org.jetbrains.annotations.Nullable;

public enum VoucherPager {
    DETAIL(0, 0, null),
    /**
     * Each previous names a constant declared above it, because Java rejects a forward reference
     * to a later constant here.
     */
    PAYOUT(1, 1, DETAIL),
    CHECKOUT(2, 2, PAYOUT),
    EMAIL_ENTRY(3, 3, CHECKOUT),
    UNIT_NAME(0, 0, null),
    UNIT_EMAIL(1, 1, UNIT_NAME),
    /**
     * FINISH uses -1 for position and indicator and has no previous step, like the head of each
     * chain.
     */
    FINISH(-1, -1, null);

    public final int position;

    public final int indicator;

    @Nullable
    public final VoucherPager previous;

    VoucherPager(int position, int indicator, VoucherPager previous) {
        this.position = position;
        this.indicator = indicator;
        this.previous = previous;
    }

    public final int getIndicator() {
        return indicator;
    }

    public final int getPosition() {
        return position;
    }

    @Nullable
    public final VoucherPager getPrevious() {
        return previous;
    }

    /**
     * Builds a new array in declaration order on every call, so changes a caller makes to it never
     * reach later calls.
     */
    public static final VoucherPager[] getAll() {
        return new VoucherPager[]{DETAIL, PAYOUT, CHECKOUT, EMAIL_ENTRY, UNIT_NAME, UNIT_EMAIL, FINISH};
    }
}
