/*
 * Wraps a redeem reply: the JSON key "data" binds to dataRedeem, beside a nullable Status.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponse(
    @SerializedName("data")
    val dataRedeem: DataRedeem? = null,
    @SerializedName("status")
    val status: Status? = null
)
