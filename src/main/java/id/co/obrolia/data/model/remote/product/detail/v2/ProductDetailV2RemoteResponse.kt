package id.co.obrolia.data.model.remote.product.detail.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.model.remote.product.detail.ProductDetailColorItemRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.ProductDetailContentCollectionRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.ProductDetailFaqItemRemoteResponse
import id.co.obrolia.data.model.remote.product.detail.ProductServerCollectionRemoteResponseItem
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import id.co.obrolia.domain.model.entity.product.ProductDetailData
import id.co.obrolia.domain.model.entity.product.ProductType

data class ProductDetailV2RemoteResponse(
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
    val item: ProductDetailItemV2RemoteResponse? = null,

    @SerializedName("content")
    val content: ProductDetailContentCollectionRemoteResponse? = null

) : ProductDetailRemoteMapper {
    // Requires id, slug, name and productType to be non-null, because the !! operator throws
    // NullPointerException on any missing one. Each Int flag maps to true only when it equals
    // exactly 1, so null, 0 or 2 all give false. A missing maxLengthGameId or maxLengthZoneId
    // becomes 255. The same paymentConfig list is handed unchanged to every item mapper.
    fun toDomain(paymentConfig: List<PaymentConfigData>): ProductDetailData {
        // flashSaleItems is always an empty list here, whatever the payload contains. isPromo,
        // isRibbon, isQuickPurchase, isReseller, isActive, isHaveRedirectPage, color and version
        // are read by Gson but not passed into the result.
        return ProductDetailData(
            id = id!!,
            slug = slug!!,
            name = name!!,
            productType = ProductType.fromType(productType!!),
            bannerImage = imageBanner,
            logoImage = image,
            isMaintenance = isMaintenance == 1,
            gameName = gameName,
            description = content?.data?.find {
                // Takes the content of the first entry whose name contains "gameInfo" as a
                // case-sensitive substring, so a name like "gameInfoFull" also matches. A null
                // name becomes an empty string and never matches. The description is null when
                // content, data or any match is missing.
                it.name.orEmpty().contains("gameInfo")
            }?.content,
            isVoucher = isVoucher == 1,
            isZoneId = isZoneId == 1,
            isCanGifting = canGifting == 1,
            isAlphanumeric = isAlphaNumeric == 1,
            redirectionUrl = urlRedirect,
            maxLengthGameId = maxLengthGameId ?: 255,
            maxLengthZoneId = maxLengthZoneId ?: 255,
            isRequiredLogin = requiredLogin == 1,
            isRequiredServerId = isServerIdRequired == 1,
            isGarviRia = isGarviRia == 1,
            serverOptionList = serverIdOptions?.map {
                // When serverIdOptions is null, the list becomes empty instead of null, and faq
                // below follows the same pattern.
                it.toServerData()
            }?.toList() ?: listOf(),
            faqs = faq?.map {
                // Each FAQ entry maps one-to-one and keeps the order it had in the payload.
                it.toFaqData()
            }?.toList() ?: listOf(),
            flashSaleItems = listOf(),
            forYouItems = item?.forYou?.map {
                // If item is null, the for-you, promo and regular lists all come out empty. Each
                // for-you entry gets the same paymentConfig list.
                it.toPromoForYouData(paymentConfig)
            }?.toList() ?: listOf(),
            promoItems = item?.promo?.map {
                // Promo entries map through toPromoData, while for-you entries use
                // toPromoForYouData, even though both receive the same config.
                it.toPromoData(paymentConfig)
            }?.toList() ?: listOf(),
            regularItems = item?.regular?.map {
                // Regular entries map through toItemData with the same config, and a missing
                // regular list gives an empty list.
                it.toItemData(paymentConfig)
            }?.toList() ?: listOf()
        )
    }

}
