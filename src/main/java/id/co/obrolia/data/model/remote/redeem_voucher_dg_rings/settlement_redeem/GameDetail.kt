/*
 * Holds a game detail read from JSON; only userName is public, and the settlement conversion reads
 * it.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.settlement_redeem

import com.google.gson.annotations.SerializedName

data class GameDetail(
    @SerializedName("success")
    private val success: Int? = null,

    @SerializedName("userName")
    val userName: String? = null
)
