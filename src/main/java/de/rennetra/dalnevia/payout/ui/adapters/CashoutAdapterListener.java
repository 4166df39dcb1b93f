/*
 * Callbacks through which cashout views report document and detail clicks and a submitted payout
 * request.
 */
package de.rennetra.dalnevia.payout.ui.adapters;

import org.jetbrains.annotations.NotNull;

public interface CashoutAdapterListener {
    void onDocumentsClicked();

    void onCashoutSubmitted(@NotNull String userName, @NotNull String paypalAccountEmail);

    void onDetailsClicked();
}
