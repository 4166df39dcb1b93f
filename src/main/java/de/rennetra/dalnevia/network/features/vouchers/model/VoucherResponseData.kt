/*
 * One raw voucher; every field is nullable, and the expiry is parsed with the pattern yyyy-MM-dd.
 */
package de.rennetra.dalnevia.network.features.vouchers.model

data class VoucherResponseData (
        var voucher_discount_text : String?,
        var voucher_expire_date : String?,
        var voucher_code : String?,
        var voucher_product_name : String?,
        var voucher_product_url : String?,
        var voucher_product_image_url : String?
)
