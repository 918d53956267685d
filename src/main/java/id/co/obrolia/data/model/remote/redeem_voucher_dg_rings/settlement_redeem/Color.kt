/*
 * Holds three optional gradient strings read from JSON by Gson; all are private and default to
 * null.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.settlement_redeem

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("gradient1")
    private val gradient1: String? = null,

    @SerializedName("gradient2")
    private val gradient2: String? = null,

    @SerializedName("gradient3")
    private val gradient3: String? = null
)
