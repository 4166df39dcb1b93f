/*
 * Voucher count reply; VoucherConverter reads a null total as zero.
 */
package de.rennetra.dalnevia.network.features.vouchers.model

data class VoucherCountResponseData (
        var total : Int?
)
