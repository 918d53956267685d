/*
 * Holds one product record from a transaction inquiry response, filled by Gson from the JSON keys
 * named in each SerializedName annotation. Every property is nullable, so a key missing from the
 * payload leaves its property null instead of failing parsing. Every property is private, so
 * outside code can read only image and name, through the two getters. The other fields are still
 * used by the data class's generated equals, hashCode, toString and copy, so two instances compare
 * equal only when all of their fields match.
 */
package id.co.obrolia.data.model.remote.transaction.inquiry.v1

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.product.collection.Color

/**
 * Yes/no style fields such as isPromo, isActive or canGifting are typed Int rather than Boolean,
 * so they keep whatever number the server sends. urlRedirect is typed Any, so Gson stores
 * whichever JSON shape arrives: a string, a number as Double, an object as a map, or a list. Note
 * that the serialized key for productRef is product_ref, not the camel-case name used for the
 * others.
 */
data class Product(@SerializedName("id")
                   private val id: String? = null,

                   @SerializedName("name")
                   private val name: String? = null,

                   @SerializedName("gameName")
                   private val gameName: String? = null,

                   @SerializedName("codeProductDTU")
                   private val codeProductDTU: String? = null,

                   @SerializedName("adnCode")
                   private val adnCode: String? = null,

                   @SerializedName("paymentType")
                   private val paymentType: String? = null,

                   @SerializedName("imageBanner")
                   private val imageBanner: String? = null,

                   @SerializedName("image")
                   private val image: String? = null,

                   @SerializedName("imageDisplay")
                   private val imageDisplay: String? = null,

                   @SerializedName("priceDefault")
                   private val priceDefault: String? = null,

                   @SerializedName("isPromo")
                   private val isPromo: Int? = null,

                   @SerializedName("isRibbon")
                   private val isRibbon: Int? = null,

                   @SerializedName("ribbonTextId")
                   private val ribbonTextId: String? = null,

                   @SerializedName("ribbonTextEn")
                   private val ribbonTextEn: String? = null,

                   @SerializedName("isQuickPurchase")
                   private val isQuickPurchase: Int? = null,

                   @SerializedName("isVoucher")
                   private val isVoucher: Int? = null,

                   @SerializedName("isReseller")
                   private val isReseller: Int? = null,

                   @SerializedName("isZoneId")
                   private val isZoneId: Int? = null,

                   @SerializedName("canGifting")
                   private val canGifting: Int? = null,

                   @SerializedName("isActive")
                   private val isActive: Int? = null,

                   @SerializedName("isMaintenance")
                   private val isMaintenance: Int? = null,

                   @SerializedName("isHaveRedirectPage")
                   private val isHaveRedirectPage: Int? = null,

                   @SerializedName("urlRedirect")
                   private val urlRedirect: Any? = null,

                   @SerializedName("isAlphaNumeric")
                   private val isAlphaNumeric: Int? = null,

                   @SerializedName("slug")
                   private val slug: String? = null,

                   @SerializedName("isServerIdRequired")
                   private val isServerIdRequired: Int? = null,

                   @SerializedName("color")
                   private val color: Color? = null,

                   @SerializedName("isForYou")
                   private val isForYou: Int? = null,

                   @SerializedName("product_ref")
                   private val productRef: String? = null,

                   @SerializedName("version")
                   private val version: Int? = null,

                   @SerializedName("productType")
                   private val productType: String? = null,

                   @SerializedName("startPrice")
                   private val startPrice: String? = null,

                   @SerializedName("maxLengthGameId")
                   private val maxLengthGameId: Int? = null,

                   @SerializedName("metaTagImage")
                   private val metaTagImage: String? = null,

                   @SerializedName("metaTagBanner")
                   private val metaTagBanner: String? = null,

                   @SerializedName("metaTagDisplay")
                   private val metaTagDisplay: String? = null,

                   @SerializedName("requiredLogin")
                   private val requiredLogin: Int? = null,

                   @SerializedName("isGarviRia")
                   private val isGarviRia: Int? = null,

                   @SerializedName("maxLengthZoneId")
                   private val maxLengthZoneId: Int? = null) {
    // Written by hand because the property is private, so Kotlin generates no public accessor for
    // it. This returns the image field only, not imageBanner or imageDisplay, and returns null
    // when the response had no image key.
    fun getImage(): String? {
        return image
    }

    // Returns the name field, which is separate from gameName, so a caller wanting the game title
    // must not rely on this. The result is null when the key was absent.
    fun getName(): String? {
        return name
    }
}
