/*
 * Retrofit definitions for two GET requests under ehealth/voucher/mine: one for the voucher list
 * and one for its count, each parsed into its own response type.
 */
package de.rennetra.dalnevia.network.features.vouchers;

import de.rennetra.dalnevia.network.features.vouchers.model.VoucherCountResponseData;
import de.rennetra.dalnevia.network.features.vouchers.model.VouchersListResponseData;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;

public interface VoucherService {

    @GET("ehealth/voucher/mine")
    @NotNull Observable<VouchersListResponseData> getVouchersList();

    @GET("ehealth/voucher/mine/count")
    @NotNull Observable<VoucherCountResponseData> getVoucherCount();

}
