/*
 * Gson model for the settlement response's nested product object, where every JSON key maps to a
 * nullable string that defaults to null.
 */
package id.co.obrolia.data.model.redeem_voucher.settlement.v2

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("image")
    private val image: String? = null,
    @SerializedName("imageDisplay")
    private val imageDisplay: String? = null
)
