/*
 * Turns voucher response payloads into app values: a count becomes a plain Int, and each raw
 * voucher becomes a Voucher whose missing text fields are filled with empty strings.
 */
package de.rennetra.dalnevia.network.features.vouchers

import de.rennetra.dalnevia.network.features.vouchers.model.VoucherCountResponseData
import de.rennetra.dalnevia.network.features.vouchers.model.VouchersListResponseData
import de.rennetra.dalnevia.utils.CommonUtils
import de.rennetra.dalnevia.vouchers.model.Voucher
import java.util.Date

object VoucherConverter {

    fun convertVoucherCount(response: VoucherCountResponseData) : Int {
        // A missing total counts as zero, so callers never receive null.
        return response.total ?: 0
    }

    fun convertVoucherList(data : VouchersListResponseData) : ArrayList<Voucher> {
        val vouchers : ArrayList<Voucher> = ArrayList()
        // A null vouchers list yields an empty ArrayList rather than an error, and output order
        // follows response order.
        data.vouchers?.forEach {
            var expireDate : Date? = null
            try {
                expireDate = CommonUtils.parseDate("yyyy-MM-dd",it.voucher_expire_date)
            } catch (e : Exception) {
                // an unparsable expire date leaves the voucher without one
            }
            // Every absent string becomes an empty string, so only expireDate can be null in the
            // result.
            val voucherModel = Voucher(
                    name = it.voucher_product_name ?: "",
                    image = it.voucher_product_image_url ?: "",
                    url = it.voucher_product_url ?: "",
                    code = it.voucher_code ?: "",
                    expireDate = expireDate,
                    description = it.voucher_discount_text ?: ""
            )
            vouchers.add(voucherModel)
        }
        return vouchers
    }

}
