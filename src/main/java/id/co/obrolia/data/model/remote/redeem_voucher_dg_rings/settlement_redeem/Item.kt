/*
 * Describes an item from the settlement JSON. Gson fills its nullable private fields by their
 * serialized keys, and no code in this document reads them.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.settlement_redeem

import com.google.gson.annotations.SerializedName

/**
 * price arrives here as a String, unlike the Double price and totalPrice of the settlement. The
 * snake-case key product_ref_denom maps to the camel-case productRefDenom.
 */
data class Item(

    @SerializedName("codeItemDTU")
    private val codeItemDTU: String? = null,

    @SerializedName("id")
    private val id: String? = null,

    @SerializedName("image")
    private val image: String? = null,

    @SerializedName("isActive")
    private val isActive: Int? = null,

    @SerializedName("isForYou")
    private val isForYou: Int? = null,

    @SerializedName("isPromo")
    private val isPromo: Int? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("price")
    private val price: String? = null,

    @SerializedName("product_ref_denom")
    private val productRefDenom: String? = null,

    @SerializedName("promoType")
    private val promoType: String? = null,

    @SerializedName("promotion")
    private val promotion: String? = null,

    @SerializedName("slug")
    private val slug: String? = null
)
