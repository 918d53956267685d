/*
 * Wraps the inquiry reply: "data" fills dataInquiry, while "status" uses the voucher package's
 * Status rather than this package's.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.inquiry_redeem

import com.google.gson.annotations.SerializedName

data class RedeemVoucherInquiryResponse(
    @SerializedName("data")
    val dataInquiry: DataInquiryRedeem? = null,
    @SerializedName("status")
    val status: id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher.Status? = null
)
