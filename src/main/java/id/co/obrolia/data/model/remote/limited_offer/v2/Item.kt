/*
 * Models the entry nested under a card's "item" key, filled by Gson from the annotated JSON keys.
 * Both prices stay strings, quota is a Long, and the is-prefixed fields arrive as nullable Ints.
 */
package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, which gives Gson a no-argument constructor, so any key missing
 * from the JSON leaves its property null. Callers must null-check every field, including numeric
 * limits such as maxBuyPerUser, before using them.
 */
data class Item(
    @SerializedName("id") val id: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("promotion") val promotion: ItemPromotion? = null,
    @SerializedName("codeItemDTU") val codeItemDTU: String? = null,
    @SerializedName("isPromo") val isPromo: Int? = null,
    @SerializedName("promoType") val promoType: String? = null,
    @SerializedName("isActive") val isActive: Int? = null,
    @SerializedName("isForYou") val isForYou: Int? = null,
    @SerializedName("product_ref_denom") val productRefDenom: String? = null,
    @SerializedName("originalPrice") val originalPrice: String? = null,
    @SerializedName("quota") val quota: Long? = null,
    @SerializedName("isLimitedBuy") val isLimitedBuy: Int? = null,
    @SerializedName("maxBuyPerMsisdn") val maxBuyPerMsisdn: Int? = null,
    @SerializedName("maxBuyPerUser") val maxBuyPerUser: Int? = null
)
