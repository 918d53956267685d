/*
 * Holds one product record as Gson reads it from JSON, with every property nullable and null when
 * its key is absent.
 */
package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName

/**
 * priceDefault is held as a String, not a number, and flags such as isVoucher and canGifting
 * arrive as Int? rather than Boolean, so callers interpret their values themselves.
 */
data class Product(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("gameName")
    val gameName: String? = null,
    @SerializedName("imageBanner")
    val imageBanner: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("priceDefault")
    val priceDefault: String? = null,
    @SerializedName("isVoucher")
    val isVoucher: Int? = null,
    @SerializedName("canGifting")
    val canGifting: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("version")
    val version: Int? = null,
    @SerializedName("productType")
    val productType: String? = null,
)
