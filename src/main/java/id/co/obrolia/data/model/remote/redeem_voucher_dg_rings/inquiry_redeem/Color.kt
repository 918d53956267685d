/*
 * Gson target for the three optional gradient strings; each field is private and nullable, so an
 * absent key stays null.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.inquiry_redeem

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("gradient1")
    private val gradient1: String? = null,
    @SerializedName("gradient2")
    private val gradient2: String? = null,
    @SerializedName("gradient3")
    private val gradient3: String? = null
)
