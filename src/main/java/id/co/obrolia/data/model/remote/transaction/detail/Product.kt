/*
 * Holds the product object of a transaction-detail JSON response and turns it into the domain
 * ProductDetailData. Gson fills the constructor properties using the keys given in
 * @SerializedName, and any key missing from the payload stays null. toProductDetailData then reads
 * that state in one pass: it requires a few fields, turns Int flags into booleans and passes the
 * image and redirect values through unchanged.
 */
package id.co.obrolia.data.model.remote.transaction.detail

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.ProductType

/**
 * Every property is nullable and defaults to null, so a partial payload still deserializes. Each
 * JSON key matches its property name except product_ref, which is stored as productRef. Yes/no
 * attributes arrive as Int, prices as String and length limits as Long. The class implements
 * ProductMapper, which declares no members, so there is nothing to override.
 */
data class Product(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("gameName") val gameName: String? = null,
    @SerializedName("codeProductDTU") val codeProductDTU: String? = null,
    @SerializedName("adnCode") val adnCode: String? = null,
    @SerializedName("paymentType") val paymentType: String? = null,
    @SerializedName("imageBanner") val imageBanner: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("imageDisplay") val imageDisplay: String? = null,
    @SerializedName("priceDefault") val priceDefault: String? = null,
    @SerializedName("isPromo") val isPromo: Int? = null,
    @SerializedName("isRibbon") val isRibbon: Int? = null,
    @SerializedName("ribbonTextId") val ribbonTextId: String? = null,
    @SerializedName("ribbonTextEn") val ribbonTextEn: String? = null,
    @SerializedName("isQuickPurchase") val isQuickPurchase: Int? = null,
    @SerializedName("isVoucher") val isVoucher: Int? = null,
    @SerializedName("isReseller") val isReseller: Int? = null,
    @SerializedName("isZoneId") val isZoneId: Int? = null,
    @SerializedName("canGifting") val canGifting: Int? = null,
    @SerializedName("isActive") val isActive: Int? = null,
    @SerializedName("isMaintenance") val isMaintenance: Int? = null,
    @SerializedName("isHaveRedirectPage") val isHaveRedirectPage: Int? = null,
    @SerializedName("urlRedirect") val urlRedirect: String? = null,
    @SerializedName("isAlphaNumeric") val isAlphaNumeric: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("isServerIdRequired") val isServerIdRequired: Int? = null,
    @SerializedName("color") val color: Color? = null,
    @SerializedName("isForYou") val isForYou: Int? = null,
    @SerializedName("product_ref") val productRef: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("startPrice") val startPrice: String? = null,
    @SerializedName("maxLengthGameId") val maxLengthGameId: Long? = null,
    @SerializedName("metaTagImage") val metaTagImage: String? = null,
    @SerializedName("metaTagBanner") val metaTagBanner: String? = null,
    @SerializedName("metaTagDisplay") val metaTagDisplay: String? = null,
    @SerializedName("requiredLogin") val requiredLogin: Int? = null,
    @SerializedName("isGarviRia") val isGarviRia: Int? = null,
    @SerializedName("maxLengthZoneId") val maxLengthZoneId: Long? = null
) : ProductMapper{

    // Builds the domain object from only some of the properties. Prices, ribbons, color, meta tags
    // and the remaining fields are not carried over. slug, name, gameName and productType must be
    // non-null; if any is null, the !! operator throws NullPointerException before the object is
    // built. productType is resolved through ProductType.fromType, and id becomes text through
    // toString, so 42 becomes "42". imageBanner and image become bannerImage and logoImage, and
    // null values stay null.
    fun toProductDetailData(): ProductDetailData {
        // Each Int flag counts as true only when it is exactly 1; null, 0 or any other value gives
        // false. Missing length limits fall back to 255, e.g. an absent maxLengthZoneId yields
        // maxLengthZoneId 255.
        return ProductDetailData(
            id = id.toString(),
            slug = slug!!,
            name = name!!,
            gameName = gameName!!,
            productType = ProductType.fromType(productType!!),
            bannerImage = imageBanner,
            logoImage = image,
            isMaintenance = isMaintenance == 1,
            redirectionUrl = urlRedirect,
            isVoucher = isVoucher == 1,
            isZoneId = isZoneId == 1,
            isCanGifting = canGifting == 1,
            isAlphanumeric = isAlphaNumeric == 1,
            maxLengthGameId = maxLengthGameId ?: 255L,
            maxLengthZoneId = maxLengthZoneId ?: 255L,
            isRequiredLogin = requiredLogin == 1,
            isRequiredServerId = isServerIdRequired == 1,
            isGarviRia = isGarviRia == 1,
        )
    }

}
