package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.voucher

import com.google.gson.annotations.SerializedName

/**
 * The redeem mapping requires name. price arrives as a String and is not read there.
 */
data class Item(

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("price")
    val price: String? = null
)
