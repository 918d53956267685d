/*
 * Holds one product entry from a settlement response, filled in by Gson through reflection on the
 * annotated backing fields. Every property is nullable, so an absent or null JSON key leaves null
 * rather than failing. Yes/no flags such as isPromo or isActive stay as Int, and prices stay as
 * String, so callers must compare and parse them themselves.
 */
package id.co.obrolia.data.model.remote.transaction.settlement.v1

import com.google.gson.annotations.SerializedName

data class Product(

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("gameName")
    val gameName: String? = null,

    @field:SerializedName("codeProductDTU")
    val codeProductDTU: String? = null,

    @field:SerializedName("adnCode")
    val adnCode: String? = null,

    @field:SerializedName("paymentType")
    val paymentType: String? = null,

    @field:SerializedName("imageBanner")
    val imageBanner: String? = null,

    @field:SerializedName("image")
    val image: String? = null,

    @field:SerializedName("imageDisplay")
    val imageDisplay: String? = null,

    @field:SerializedName("priceDefault")
    val priceDefault: String? = null,

    @field:SerializedName("isPromo")
    val isPromo: Int? = null,

    @field:SerializedName("isRibbon")
    val isRibbon: Int? = null,

    @field:SerializedName("ribbonTextId")
    val ribbonTextId: String? = null,

    @field:SerializedName("ribbonTextEn")
    val ribbonTextEn: String? = null,

    @field:SerializedName("isQuickPurchase")
    val isQuickPurchase: Int? = null,

    @field:SerializedName("isVoucher")
    val isVoucher: Int? = null,

    @field:SerializedName("isReseller")
    val isReseller: Int? = null,

    @field:SerializedName("isZoneId")
    val isZoneId: Int? = null,

    @field:SerializedName("canGifting")
    val canGifting: Int? = null,

    @field:SerializedName("isActive")
    val isActive: Int? = null,

    @field:SerializedName("isMaintenance")
    val isMaintenance: Int? = null,

    @field:SerializedName("isHaveRedirectPage")
    val isHaveRedirectPage: Int? = null,

    @field:SerializedName("urlRedirect")
    val urlRedirect: Any? = null,

    @field:SerializedName("isAlphaNumeric")
    val isAlphaNumeric: Int? = null,

    @field:SerializedName("slug")
    val slug: String? = null,

    @field:SerializedName("isServerIdRequired")
    val isServerIdRequired: Int? = null,

    @field:SerializedName("color")
    val color: Color? = null,

    @field:SerializedName("isForYou")
    val isForYou: Int? = null,

    @field:SerializedName("product_ref")
    val productRef: String? = null,

    @field:SerializedName("version")
    val version: Int? = null,

    @field:SerializedName("productType")
    val productType: String? = null,

    @field:SerializedName("startPrice")
    val startPrice: String? = null,

    @field:SerializedName("maxLengthGameId")
    val maxLengthGameId: Int? = null,

    @field:SerializedName("metaTagImage")
    val metaTagImage: String? = null,

    @field:SerializedName("metaTagBanner")
    val metaTagBanner: String? = null,

    @field:SerializedName("metaTagDisplay")
    val metaTagDisplay: String? = null,

    @field:SerializedName("requiredLogin")
    val requiredLogin: Int? = null,

    @field:SerializedName("isGarviRia")
    val isGarviRia: Int? = null,

    @field:SerializedName("maxLengthZoneId")
    val maxLengthZoneId: Int? = null
)
