/*
 * Holds a product detail payload read from JSON through Gson field names, with every field
 * nullable, and turns it into the domain ProductDetailData. Only part of the payload reaches the
 * domain object. toProductDetailData reads integer flags as true only when they equal 1. It fills
 * missing length limits with 255 and hands nested colour-free collections to their own converters.
 * It requires slug, name, productType, id and gameName to be present.
 */
package id.co.obrolia.data.model.remote.product.detail

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.ProductType

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor. A
 * key missing from the JSON leaves its property null rather than failing parsing.
 */
data class ProductDetailRemoteResponse(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("gameName")
    val gameName: String? = null,

    @SerializedName("codeProductDTU")
    val codeProductDTU: String? = null,

    @SerializedName("adnCode")
    val adnCode: String? = null,

    @SerializedName("paymentType")
    val paymentType: String? = null,

    @SerializedName("imageBanner")
    val imageBanner: String? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("imageDisplay")
    val imageDisplay: String? = null,

    @SerializedName("priceDefault")
    val priceDefault: String? = null,

    @SerializedName("isPromo")
    val isPromo: Int? = null,

    @SerializedName("isRibbon")
    val isRibbon: Int? = null,

    @SerializedName("ribbonTextId")
    val ribbonTextId: String? = null,

    @SerializedName("ribbonTextEn")
    val ribbonTextEn: String? = null,

    @SerializedName("isQuickPurchase")
    val isQuickPurchase: Int? = null,

    @SerializedName("isVoucher")
    val isVoucher: Int? = null,

    @SerializedName("isReseller")
    val isReseller: Int? = null,

    @SerializedName("isZoneId")
    val isZoneId: Int? = null,

    @SerializedName("isNeedCheckServer")
    val isNeedCheckServer: Int? = null,

    @SerializedName("isNeedUsername")
    val isNeedUsername: Int? = null,

    @SerializedName("isNeedServerName")
    val isNeedServerName: Int? = null,

    @SerializedName("canGifting")
    val canGifting: Int? = null,

    @SerializedName("isActive")
    val isActive: Int? = null,

    @SerializedName("isMaintenance")
    val isMaintenance: Int? = null,

    @SerializedName("isHaveRedirectPage")
    val isHaveRedirectPage: Int? = null,

    @SerializedName("urlRedirect")
    val urlRedirect: String? = null,

    @SerializedName("isAlphaNumeric")
    val isAlphaNumeric: Int? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("isServerIdRequired")
    val isServerIdRequired: Int? = null,

    @SerializedName("color")
    val color: ProductDetailColorItemRemoteResponse? = null,

    @SerializedName("isForYou")
    val isForYou: Int? = null,

    @SerializedName("product_ref")
    val productRef: String? = null,

    @SerializedName("version")
    val version: Int? = null,

    @SerializedName("productType")
    val productType: String? = null,

    @SerializedName("startPrice")
    val startPrice: Double? = null,

    @SerializedName("maxLengthGameId")
    val maxLengthGameId: Long? = null,

    @SerializedName("maxLengthUsername")
    val maxLengthUsername: Long? = null,

    @SerializedName("metaTagImage")
    val metaTagImage: String? = null,

    @SerializedName("metaTagBanner")
    val metaTagBanner: String? = null,

    @SerializedName("metaTagDisplay")
    val metaTagDisplay: String? = null,

    @SerializedName("requiredLogin")
    val requiredLogin: Int? = null,

    @SerializedName("isGarviRia")
    val isGarviRia: Int? = null,

    @SerializedName("maxLengthZoneId")
    val maxLengthZoneId: Long? = null,

    @SerializedName("faq")
    val faq: List<ProductDetailFaqItemRemoteResponse>? = null,

    @SerializedName("serverIdOptions")
    val serverIdOptions: List<ProductServerCollectionRemoteResponseItem>? = null,

    @SerializedName("item")
    val item: ProductDetailItemCollectionRemoteResponse? = null,

    @SerializedName("content")
    val content: ProductDetailContentCollectionRemoteResponse? = null

) : ProductDetailRemoteMapper {

    // Builds the domain object in one pass, with no state kept between calls. Each Int flag
    // becomes true only when it equals 1, so null, 0 or 2 all give false; for example,
    // isMaintenance = null gives isMaintenance = false. Null length limits become 255, so
    // maxLengthGameId = null gives 255, while 12 stays 12. Null server or FAQ lists become empty
    // lists. A null item collection gives four empty item lists, and otherwise each list comes
    // from its own converter on item.
    fun toProductDetailData(): ProductDetailData {
        // The !! on slug, name, productType, id and gameName throws NullPointerException when that
        // key is absent or null, so the whole conversion fails instead of producing a partial
        // object. For description, a content entry with a null name is read as an empty string and
        // never matches. Because matching uses contains, names such as "gameInfo" and "gameInfoEn"
        // both qualify, and the first in list order wins. If no entry matches, or content or its
        // data is null, description is null.
        return ProductDetailData(
            slug = slug!!,
            name = name!!,
            bannerImage = imageBanner,
            logoImage = image,
            isMaintenance = isMaintenance == 1,
            productType = ProductType.fromType(productType!!),
            id = id!!,
            gameName = gameName!!,
            // Text of the first content entry tagged "gameInfo"
            description = this.content?.data?.firstOrNull { it.name.orEmpty().contains("gameInfo") }?.content,
            redirectionUrl = urlRedirect,
            isVoucher = isVoucher == 1,
            isZoneId = isZoneId == 1,
            isCanGifting = canGifting == 1,
            isAlphanumeric = isAlphaNumeric == 1,
            maxLengthGameId = maxLengthGameId ?: 255,
            maxLengthZoneId = maxLengthZoneId ?: 255,
            maxLengthUsername = maxLengthUsername ?: 255,
            isRequiredLogin = requiredLogin == 1,
            isRequiredServerId = isServerIdRequired == 1,
            isRequiredServerName = isNeedServerName == 1,
            isRequiredUserGameName = isNeedUsername == 1,
            isNeedCheckServer = isNeedCheckServer == 1,
            isGarviRia = isGarviRia == 1,
            serverOptionList = this.serverIdOptions?.map { it.toServerData() }?.toMutableList() ?: emptyList(),
            faqs = this.faq?.map { it.toFaqData() }?.toMutableList() ?: emptyList(),
            regularItems = this.item?.toProductItemList() ?: emptyList(),
            promoItems = this.item?.toProductItemPromoList() ?: emptyList(),
            forYouItems = this.item?.toProductItemPromoForYouList() ?: emptyList(),
            flashSaleItems = this.item?.toProductItemPromoFlashSaleList() ?: emptyList()
        )
    }
}
