/*
 * Data holder pairing a RedeemVoucherInquiryData with a VoucherData; both fields can be
 * reassigned.
 */
package redeemvoucher2

import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.inquiry_redeem.RedeemVoucherInquiryData
import id.co.obrolia.domain.model.entity.redeem_voucher_dg_rings.voucher.VoucherData

data class InquiryRedeemEvent(var inquiry: RedeemVoucherInquiryData, var voucher: VoucherData)
