/*
 * Contract for converting a voucher redemption inquiry response into domain data.
 */
package id.co.obrolia.data.model.redeem_voucher.inquiry

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData

interface RedeemVoucherInquiryDTO {
    fun toRedeemVoucherInquiryData(): RedeemVoucherInquiryData
}
