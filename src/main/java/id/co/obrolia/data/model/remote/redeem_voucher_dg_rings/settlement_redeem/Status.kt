/*
 * Holds a numeric code and message from JSON, each null when its key is absent.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.settlement_redeem

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null
)
