package id.co.obrolia.data.model.remote.limited_offer.v2

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.limited_offer.AlvaNoBannerData
import id.co.obrolia.domain.model.entity.limited_offer.AlvaNoData
import id.co.obrolia.domain.model.entity.limited_offer.AlvaNoType
import id.co.obrolia.domain.model.entity.product.ProductData
import id.co.obrolia.domain.model.entity.product.ProductType
import id.co.obrolia.domain.model.entity.product.item.ProductItemPromoFlashSaleData

/**
 * A null "data" array yields an empty banner rather than an error.
 */
data class AlvaNoCollectionRemoteResponse(
    @SerializedName("data")
    val data: List<AlvaNoItemRemoteResponse>? = null,
) : AlvaNoCollectionRemoteResponseMapper {
    /**
     * Each card must have a product with id, slug, name and productType, an item with id and name,
     * and a promoLabel. Its parent response must have activeDateStart and activeDateEnd. Any of
     * these being null throws NullPointerException and aborts the whole banner, not just that
     * card.
     */
    fun toBannerData(): AlvaNoBannerData {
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
                    AlvaNoData(
                        title = card.promoLabel!!,
                        product = productData,
                        item = itemPromoData,
                        bannerImage = card.mobileImage,
                        type = AlvaNoType.fromString(card.typeFlashsale),
                    )
                }
            }
        // Entries keep response order, then card order within each response.
        return AlvaNoBannerData(promoDataList)
    }
}
