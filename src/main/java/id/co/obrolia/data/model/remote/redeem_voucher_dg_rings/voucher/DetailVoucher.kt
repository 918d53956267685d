package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable for Gson. The redeem mapping requires id, item, itemId, product,
 * productId and productName, and never reads channel.
 */
data class DetailVoucher(

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("item")
    val item: Item? = null,

    @SerializedName("itemId")
    val itemId: String? = null,

    @SerializedName("product")
    val product: Product? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("productName")
    val productName: String? = null
)
