/*
 * Exposes vouchers to the app as an Observable of a list, and their count as an Observable of an
 * Integer.
 */
package de.rennetra.dalnevia.network.features.vouchers;

import de.rennetra.dalnevia.vouchers.model.Voucher;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface VoucherInteractorInterface {
    @NotNull Observable<ArrayList<Voucher>> getVoucherList();

    @NotNull Observable<Integer> getVoucherCount();
}
