/*
 * Holds one product record as Gson reads it from JSON and turns it into the domain
 * TournamentProductData used when joining a paid tournament. Every property is nullable with a
 * null default, so a key missing from the payload leaves its property null and
 * toTournamentProductData does the required-value checks. The mapper reads only some of the
 * properties: id, slug, name, five integer flags, the image, the DTU code, the nested item and the
 * product type. The itemId argument is passed to Item.toItemProductList to build the item list,
 * and the productType text is resolved through ProductType.fromType.
 */
package id.co.obrolia.data.model.tournament.join_paid_tournament.tournament_product

import com.google.gson.annotations.SerializedName

import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.tournament.join_paid_tournament.tournament_product.TournamentProductData

/**
 * Each SerializedName ties a JSON key to its property, and all the keys are camelCase except
 * product_ref, which is stored in productRef. Flags such as isActive, isMaintenance or isPromo
 * keep the raw number from the payload and are not read by the mapper below, so they are only
 * available on this response object. In the mapping, id becomes productId4 and image becomes
 * logoImage, so renaming either property means updating toTournamentProductData too.
 */
data class TournamentProductRemoteResponse (
    @SerializedName("adnCode")
    val adnCode: String? = null,

    @SerializedName("canGifting")
    val canGifting: Int? = null,

    @SerializedName("codeProductDTU")
    val codeProductDTU: String? = null,

    @SerializedName("color")
    val color: Color? = null,

    @SerializedName("content")
    val content: Content? = null,

    @SerializedName("faq")
    val faq: List<Faq>? = null,

    @SerializedName("gameName")
    val gameName: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("imageBanner")
    val imageBanner: String? = null,

    @SerializedName("imageDisplay")
    val imageDisplay: String? = null,

    @SerializedName("isActive")
    val isActive: Int? = null,

    @SerializedName("isAlphaNumeric")
    val isAlphaNumeric: Int? = null,

    @SerializedName("isGarviRia")
    val isGarviRia: Int? = null,

    @SerializedName("isForYou")
    val isForYou: Int? = null,

    @SerializedName("isHaveRedirectPage")
    val isHaveRedirectPage: Int? = null,

    @SerializedName("isMaintenance")
    val isMaintenance: Int? = null,

    @SerializedName("isNeedCheckServer")
    val isNeedCheckServer: Int? = null,

    @SerializedName("isPromo")
    val isPromo: Int? = null,

    @SerializedName("isQuickPurchase")
    val isQuickPurchase: Int? = null,

    @SerializedName("isReseller")
    val isReseller: Int? = null,

    @SerializedName("isRibbon")
    val isRibbon: Int? = null,

    @SerializedName("isServerIdRequired")
    val isServerIdRequired: Int? = null,

    @SerializedName("isVoucher")
    val isVoucher: Int? = null,

    @SerializedName("isZoneId")
    val isZoneId: Int? = null,

    @SerializedName("item")
    val item: Item? = null,

    @SerializedName("maxLengthGameId")
    val maxLengthGameId: Int? = null,

    @SerializedName("maxLengthZoneId")
    val maxLengthZoneId: Int? = null,

    @SerializedName("metaTagBanner")
    val metaTagBanner: String? = null,

    @SerializedName("metaTagDisplay")
    val metaTagDisplay: String? = null,

    @SerializedName("metaTagImage")
    val metaTagImage: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("paymentType")
    val paymentType: String? = null,

    @SerializedName("priceDefault")
    val priceDefault: String? = null,

    @SerializedName("product_ref")
    val productRef: String? = null,

    @SerializedName("productType")
    val productType: String? = null,

    @SerializedName("requiredLogin")
    val requiredLogin: Int? = null,

    @SerializedName("ribbonTextEn")
    val ribbonTextEn: String? = null,

    @SerializedName("ribbonTextId")
    val ribbonTextId: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("startPrice")
    val startPrice: String? = null,

    @SerializedName("urlRedirect")
    val urlRedirect: String? = null,

    @SerializedName("version")
    val version: Int? = null
): DataProductMapper {
    // Maps this product to domain data for the selected item; flags are true only when equal to 1.
    fun toTournamentProductData(itemId: String): TournamentProductData {
        // Missing id, slug, name or productType throws a NullPointerException instead of giving
        // partial data. It also throws when item is null or when its lookup for itemId returns
        // null. A null flag becomes false, the same as 0. For example, isZoneId of null or 0 gives
        // false, and 1 gives true. logoImage and codeProductDTU may stay null.
        return TournamentProductData(
            productId4 = id!!,
            slug = slug!!,
            name = name!!,
            isVoucher = isVoucher == 1,
            isAlphanumeric = isAlphaNumeric == 1,
            isZoneId = isZoneId == 1,
            isRequiredServerId = isServerIdRequired == 1,
            isNeedCheckServer = isNeedCheckServer == 1,
            logoImage = image,
            codeProductDTU = codeProductDTU,
            item = item?.toItemProductList(itemId = itemId)!!,
            productType = ProductType.fromType(type = productType!!)
        )
    }

}
