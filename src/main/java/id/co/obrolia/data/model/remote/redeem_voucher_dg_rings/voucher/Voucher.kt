/*
 * Holds the "data" list; the list and each of its entries may be null.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName("data")
    val data: List<DataVoucher?>? = null,
)
