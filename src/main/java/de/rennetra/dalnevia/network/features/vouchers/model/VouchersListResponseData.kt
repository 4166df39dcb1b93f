/*
 * Voucher list reply; a null list converts to no vouchers.
 */
package de.rennetra.dalnevia.network.features.vouchers.model

data class VouchersListResponseData (
        var vouchers : ArrayList<VoucherResponseData>?
)
