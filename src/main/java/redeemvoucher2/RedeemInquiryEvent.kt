package redeemvoucher2

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.VoucherData

/**
 * A voucher redeem's inquiry and the voucher it was made for, posted on the EventBus so the redeem
 * screen moves to its confirmation step.
 */
class RedeemInquiryEvent(inquiry: RedeemVoucherInquiryData, voucher: VoucherData) {
    @get:JvmName("inquiryValue")
    var inquiry: RedeemVoucherInquiryData = inquiry

    @get:JvmName("voucherValue")
    var voucher: VoucherData = voucher

    fun getInquiry(): RedeemVoucherInquiryData = inquiry

    fun getVoucher(): VoucherData = voucher
}
