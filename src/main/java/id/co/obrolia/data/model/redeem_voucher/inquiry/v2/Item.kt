/*
 * Gson model for the inquiry response's nested item object, carrying only its name.
 */
package id.co.obrolia.data.model.redeem_voucher.inquiry.v2

import com.google.gson.annotations.SerializedName

data class Item(
    @SerializedName("name")
    private val name: String? = null
)
