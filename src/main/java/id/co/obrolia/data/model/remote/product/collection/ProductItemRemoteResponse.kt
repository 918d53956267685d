/*
 * Holds one product entry parsed from JSON by Gson and converts it into the domain ProductData.
 * Every field is nullable and defaults to null, so a missing JSON key leaves a null rather than
 * failing parsing. toProductData fills the required constructor fields first, then sets the
 * optional properties in an apply block. toProductDataForLanguage calls it and adds the ribbon
 * text for one language. Integer flags become booleans only when they equal 1.
 */
package id.co.obrolia.data.model.remote.product.collection

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.ProductType

/**
 * Implements ProductItemRemoteResponseMapper, which declares no members, so no methods are added
 * by it.
 */
data class ProductItemRemoteResponse(

    @SerializedName("id") val id: String? = null,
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
    @SerializedName("isPresent") val isPresent: Int? = null,
    @SerializedName("canGifting") val canGifting: Int? = null,
    @SerializedName("isActive") val isActive: Int? = null,
    @SerializedName("isMaintenance") val isMaintenance: Int? = null,
    @SerializedName("isHaveRedirectPage") val isHaveRedirectPage: Int? = null,
    @SerializedName("urlRedirect") val urlRedirect: String? = null,
    @SerializedName("isAlphaNumeric") val isAlphaNumeric: Int? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("isServerIdRequired") val isServerIdRequired: Int? = null,
    @SerializedName("productType") val productType: String? = null,
    @SerializedName("color") val color: Color? = null,
    @SerializedName("product_ref") val productRef: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("startPrice") val startPrice: String? = null,
    @SerializedName("maxLengthGameId") val maxLengthGameId: Int? = null,
    @SerializedName("metaTagImage") val metaTagImage: String? = null,
    @SerializedName("metaTagBanner") val metaTagBanner: String? = null,
    @SerializedName("metaTagDisplay") val metaTagDisplay: String? = null,
    @SerializedName("criteriaItemCount") val criteriaItemCount: Int? = null
) : ProductItemRemoteResponseMapper {
    // Throws NullPointerException when id, slug, name or productType is null, because of the
    // not-null assertions; every other field may be absent. A flag counts as true only when it is
    // exactly 1, so null, 0 or 2 all give false.
    fun toProductData(): ProductData {
        val data = ProductData(
                id = id!!,
                slug = slug!!,
                name = name!!,
                bannerImage = imageBanner,
                logoImage = image,
                isMaintenance = isMaintenance?.equals(1) ?: false,
                productType = ProductType.fromType(productType!!)
        )
        data.apply {
            // hasPromo comes from isRibbon; isPromo is never read here.
            hasPromo = isRibbon?.equals(1) ?: false
            brandName = gameName
            priceInitial = priceDefault
            mustRedirect = isHaveRedirectPage?.equals(1) ?: false
            redirectUrl = urlRedirect
            // A null count is treated as 0, so hasItem is false; a count of 3 gives true.
            hasItem = (criteriaItemCount ?: 0) > 0
        }
        return data
    }

    fun toProductDataForLanguage(language: String): ProductData {
        return toProductData().apply {
            // Each call builds a fresh ProductData. Language "id" picks ribbonTextId, and any
            // other code, such as "en", picks ribbonTextEn; the chosen text may be null.
            promoText = if (language == "id") ribbonTextId else ribbonTextEn
        }
    }
}
