/*
 * Describes one product entry in a redeem settlement reply as Gson reads it from JSON. Each
 * property is filled from the key named in its SerializedName, and any key the JSON omits keeps
 * its constructor default. The integer fields hold the server's flag and length values as sent,
 * and nothing here checks or converts them.
 */
package id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.settlement_redeem

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.redeem_voucher_dg_rings.inquiry_redeem.Color

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call. A
 * missing "color" key therefore yields an empty Color from the inquiry_redeem package rather than
 * null. The key "product_ref" maps to productRef, while every other key matches its property name.
 * urlRedirect is typed Any?, so Gson picks its runtime type from the JSON value, such as a String
 * for text or a map for an object.
 */
data class Product(
    @SerializedName("adnCode") val adnCode: String? = null,
    @SerializedName("canGifting") val canGifting: Int? = null,
    @SerializedName("codeProductDTU") val codeProductDTU: String? = null,
    @SerializedName("color") val color: Color = Color(),
    @SerializedName("gameName") val gameName: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("imageBanner") val imageBanner: String? = null,
    @SerializedName("imageDisplay") val imageDisplay: String? = null,
    @SerializedName("isActive") val isActive: Int? = null,
    @SerializedName("isAlphaNumeric") val isAlphaNumeric: Int? = null,
    @SerializedName("isGarviRia") val isGarviRia: Int? = null,
    @SerializedName("isForYou") val isForYou: Int? = null,
    @SerializedName("isHaveRedirectPage") val isHaveRedirectPage: Int? = null,
    @SerializedName("isMaintenance") val isMaintenance: Int? = null,
    @SerializedName("isPromo") val isPromo: Int? = null,
    @SerializedName("isQuickPurchase") val isQuickPurchase: Int? = null,
    @SerializedName("isReseller") val isReseller: Int? = null,
    @SerializedName("isRibbon") val isRibbon: Int? = null,
    @SerializedName("isServerIdRequired") val isServerIdRequired: Int? = null,
    @SerializedName("isVoucher") val isVoucher: Int? = null,
    @SerializedName("isZoneId") val isZoneId: Int? = null,
    @SerializedName("maxLengthGameId") val maxLengthGameId: Int? = null,
    @SerializedName("maxLengthZoneId") val maxLengthZoneId: Int? = null,
    @SerializedName("metaTagBanner") val metaTagBanner: String? = null,
    @SerializedName("metaTagDisplay") val metaTagDisplay: String? = null,
    @SerializedName("metaTagImage") val metaTagImage: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("paymentType") val paymentType: String? = null,
    @SerializedName("priceDefault") val priceDefault: String? = null,
    @SerializedName("product_ref") val productRef: String? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("requiredLogin") val requiredLogin: Int? = null,
    @SerializedName("ribbonTextEn") val ribbonTextEn: String? = null,
    @SerializedName("ribbonTextId") val ribbonTextId: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("startPrice") val startPrice: String? = null,
    @SerializedName("urlRedirect") val urlRedirect: Any? = null,
    @SerializedName("version") val version: Int? = null
)
