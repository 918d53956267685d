package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferBannerData
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferData
import id.co.obrolia.domain.model.entity.limited_offer.LimitedOfferType
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData

/**
 * A null "data" array yields an empty banner rather than an error.
 */
data class LimitedOfferCollectionRemoteResponse(
    @SerializedName("data")
    val data: List<LimitedOfferItemRemoteResponse>? = null,
) : LimitedOfferCollectionRemoteResponseMapper {
    /**
     * Each card must have a product with id, slug, name and productType, an item with id and name,
     * and a promoLabel. Its parent response must have activeDateStart and activeDateEnd. Any of
     * these being null throws NullPointerException and aborts the whole banner, not just that
     * card.
     */
    fun toBannerData(): LimitedOfferBannerData {
        val promoDataList =
            data.orEmpty().flatMap { response ->
                response.cardCollection?.cards.orEmpty().map { card ->
                    val productData =
                        ProductData(
                            id = card.product!!.id!!,
                            slug = card.product.slug!!,
                            name = card.product.name!!,
                            bannerImage = card.product.imageBanner,
                            logoImage = card.product.image,
                            productType = ProductType.fromType(card.product.productType!!),
                        )
                    // Start and end dates come from the parent response, so all cards under one
                    // response share them. A missing price or quota becomes 0.
                    val itemPromoData =
                        ProductItemPromoFlashSaleData(
                            id = card.item!!.id!!,
                            name = card.item.name!!,
                            discountPrice = card.item.price?.toDouble() ?: 0.0,
                            originalPrice = card.item.originalPrice?.toDouble() ?: 0.0,
                            startDate = response.activeDateStart!!,
                            endDate = response.activeDateEnd!!,
                            quota = card.item.quota ?: 0,
                        )
                    // promoLabel is used as this entry's id.
                    LimitedOfferData(
                        title = card.promoLabel!!,
                        product = productData,
                        item = itemPromoData,
                        bannerImage = card.mobileImage,
                        type = LimitedOfferType.fromString(card.typeFlashsale),
                    )
                }
            }
        // Entries keep response order, then card order within each response.
        return LimitedOfferBannerData(promoDataList)
    }
}
