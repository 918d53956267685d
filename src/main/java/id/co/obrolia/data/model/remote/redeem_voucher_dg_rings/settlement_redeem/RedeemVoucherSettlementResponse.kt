/*
 * Decodes the settlement reply's "data" and "status" keys, and status uses the voucher package's
 * Status rather than this package's.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.settlement_redeem

import com.google.gson.annotations.SerializedName

data class RedeemVoucherSettlementResponse(
    @SerializedName("data") val dataSettlement: DataSettlementRedeem? = null,
    @SerializedName("status") val status: id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher.Status? = null,
)
