/*
 * Gson model for the settlement response's nested item object, holding only its name.
 */
package id.co.obrolia.data.model.redeem_voucher.settlement.v2

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("name")
    private val name: String? = null
)
