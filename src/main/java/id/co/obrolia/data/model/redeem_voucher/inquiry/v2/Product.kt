/*
 * Gson model for the nested product object of a v2 inquiry response, where each JSON key maps to a
 * nullable string that defaults to null.
 */
package id.co.obrolia.data.model.redeem_voucher.inquiry.v2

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
