/*
 * Holds one Gson-parsed voucher entry. Each field stays null when its JSON key is absent, and
 * counter and programId are kept exactly as parsed.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import com.google.gson.annotations.SerializedName

data class DataVoucher(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("counter")
    val counter: Int? = null,

    @SerializedName("detailVoucher")
    val detailVoucher: DetailVoucher? = null,

    @SerializedName("programId")
    val programId: String? = null
)
