/*
 * Gson model of an item with identity, pricing, image, promotion and status fields, all of them
 * nullable.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v1

import com.google.gson.annotations.SerializedName

/**
 * promotion, isPromo and promoType are Any?, so Gson yields whatever JSON type arrives; price is
 * text, the flags are Int, and productRefDenom reads the snake_case key.
 */
data class Item(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("promotion")
    val promotion: Any? = null,
    @SerializedName("codeItemDTU")
    val codeItemDTU: String? = null,
    @SerializedName("isPromo")
    val isPromo: Any? = null,
    @SerializedName("promoType")
    val promoType: Any? = null,
    @SerializedName("isActive")
    val isActive: Int? = null,
    @SerializedName("isForYou")
    val isForYou: Int? = null,
    @SerializedName("product_ref_denom")
    val productRefDenom: String? = null,
)
